/*
 * Bundles static helpers with shared constant keys. The helpers compute a whole-number percentage,
 * run chmod as a separate process, and append text to a file at the root of external storage. They
 * share no state, so each call stands alone and needs no particular order. The rest of the class
 * is string keys, request codes and layout numbers. Screens can read the same names when they pass
 * values to each other.
 */
package frame.common;

import android.os.Environment;

import java.io.FileWriter;
import java.io.IOException;

public class AppConstants {

    /**
     * Float division, then a cast that truncates toward zero: step 3 and max 8 give 37.5, which
     * becomes 37. If max is 0 and step is positive, the result is Infinity, which casts to
     * Integer.MAX_VALUE. A 0/0 gives NaN, which casts to 0.
     */
    public static int calculatePercent(float step, float max) {

        return (int) (step / max * 100);
    }

    /**
     * Runs chmod with the given mode on the given path.
     */
    public static void chmod(String permission, String path) {
        // Runtime.exec(String) splits the command on whitespace, so a path containing spaces
        // becomes several arguments. The returned Process is not waited on, so the mode may not be
        // applied yet when this returns.
        try {
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Always appends to the file in external storage; the last parameter is not used.
    public static void writeFile(String content, String fileName, int flag_add_or_overWrite) {
        FileWriter fileWriter = null;
        try {
            // Null or empty content skips opening the file entirely, so no file is created.
            if (content != null && content.length() >= 1) {
                // The true flag opens in append mode, and the name is joined directly under the
                // external storage root, so a fileName with slashes points into subfolders.
                fileWriter = new FileWriter(Environment.getExternalStorageDirectory().getPath() + "/" + fileName, true);

                if (fileWriter != null) {
                    fileWriter.write(content);
                }
            }
        } catch (Exception e) {

        } finally {
            // Closing in finally releases the writer even when writing threw; a close failure is
            // only printed.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * These three keys share one prefix and name extras for carrying a cart id, a coupon id and a
     * list between screens.
     */
    public static final String CART_ID_KEY = "choicecoupan_cart_id_key";

    public static final String COUPON_ID_KEY = "choicecoupan_coupon_id_key";

    public static final String LIST_KEY = "choicecoupan_list_key";

    public static final int REQUEST_CODE_10002 = 10002;

    public static final String TOTAL_PRICE = "total_price";
    public static final String PAY_SUCCEED = "is_pay_succeed";
    public static final String ALIPAY_PAY_TOTAL_PRICE = "alipay_pay_total_price";
    public static final String PAY_ORDER_NUM = "pay_order_num";
    public static final String PAY_TITLE = "pay_title";
    public static final String PAY_TYPE = "pay_type";
    public static final String PAY_ORDER_ID = "pay_order_id";
    public static final String ORDER_ID = "order_id";
    public static final String PARENT_SN = "parent_sn";
    public static final String SITE_PAY_SN = "site_pay_sn";
    public static final String DETAIL_GOODS_ID = "detail_goods_id";
    public static final String ORDER_CONFIRM_REC_ID = "order_confirm_rec_id";
    public static final String GOOD_DETAIL_SWITCH_TO_CAR_FLAG = "good_detail_switch_to_shopping_car_flag";
    public static final String SHOPPING_CAR_TO_GOOD_DETAIL_FLAG = "shopping_car_to_good_detail_flag";
    public static final String CATEGORY_CAT_ID = "category_cat_id";
    public static final String CATEGORY_BRAND_ID = "category_brand_id";
    public static final String SERIES_LIST_ID = "series_list_id";
    public static final String CATEGORY_MERCHANT_ID = "category_merchant_id";
    public static final String CATEGORY_MERCHANT_NAME = "category_merchant_name";
    public static final String KEYWORD = "keyword";
    public static final String SEARCH_LIST_CAT_ID = "search_list_cat_id";
    public static final String SEARCH_LIST_COUNTRY_ID = "search_list_country_id";
    public static final String API_ENV_CACHE_KEY = "api_env_cache_key";
    public static final String WEBVIEW_LOAD_URL = "webview_load_url";
    public static final String WEBVIEW_TITLE ="webview_title";
    /**
     * It begins with "&", so it can only be appended to a URL that already has a query string.
     */
    public static final String SOURCE_QUERY_SUFFIX = "&source=android";
    public static final String STATIC_H5_ENV_CACHE_KEY = "static_h5_env_cache_key";
    public static final String HTTPS_VALIDATE_CERTIFICATE_CACHE_KEY = "https_validate_certificate_cache_key";
    /**
     * These are plain counts for list layout and paging: 6 spans, 20 items per page, 16 units of
     * padding.
     */
    public static final int LIST_SPAN_COUNT = 6;
    public static final int PAGE_SIZE = 20;
    public static final int ITEM_PADDING = 16;

    public static final String SECRET_KEY_1 = "YOUR_SECRET_KEY_1";
    public static final String SECRET_KEY_2 = "YOUR_SECRET_KEY_2";
    public static final String SECRET_KEY_3 = "YOUR_SECRET_KEY_3";

    public static final String CLIENT_TYPE = "androidClient";

    /**
     * This has the same value as TOTAL_PRICE, so both names read and write the same extra.
     */
    public static final String TOTAL_PRICE_EXTRA = "total_price";

    public static final String ORDER_CODE_KEY = "orter_code_key";
    public static final String ORDER_SN = "order_sn";

    public static final String ORDER_TARIFFS_KEY = "orter_tariffs_key";

    /**
     * Unlike most keys here, this value is upper case, so it does not match "order_id" used by
     * ORDER_ID.
     */
    public static final String ORDER_ID_KEY="ORTER_ID_KEY";
    public static final String PRODUCT_NAME_KEY="product_name_key";

    public static final int REQUEST_CODE_1003 = 1003;
    public static final int REQUEST_CODE_1002 = 1002;

    /**
     * A string "-1" marks that nothing is selected, so it is compared as text, not as a number.
     */
    public static final String NO_SELECTION_ID="-1";

    public static final String ADDRESS_ID_EMPTY_KEY="address_id_empty_key";
    public static final String ADDRESS_ID = "address_id";
    public static final String USER_ID = "userid";
    public static final int REQUEST_CODE_10001 = 10001;

    public static final String CHOICE_COUPON = "choice_coupon";

    public static final String CHOICE_COUPON_ID = "choice_coupon_id";

    /**
     * The value carries the same prefix as the coupon-choice keys above.
     */
    public static final String BACK_RESULT_CODE = "choicecoupan_back_result_code";
}
