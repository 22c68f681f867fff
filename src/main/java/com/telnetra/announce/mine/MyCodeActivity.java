/*
 * Shows a user's QR code card. start packs an id, an avatar url and a name into the intent.
 * onDelayedLoad reads them back, shows the name and avatar, and encodes the id into an 860 by 860
 * QR bitmap. createQrCode both places that bitmap in ivMyCode and returns it.
 */
package com.telnetra.announce.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telnetra.announce.R;
import com.telnetra.announce.util.image.ImageLoader;

import frame.activity.BaseTitleActivity;

import java.util.Hashtable;

public class MyCodeActivity extends BaseTitleActivity {

    private String userName, userId, avatarUrl;
    /**
     * At 860 by 860 pixels, the pixel array holds 739,600 ints and the ARGB_8888 bitmap takes
     * about 2.96 MB.
     */
    private final int QR_WIDTH = 860, QR_HEIGHT = 860;
    @Bind(R.id.ivMyCode)
    ImageView ivMyCode;
    @Bind(R.id.ivHead)
    ImageView ivHead;
    @Bind(R.id.tvUserName)
    TextView tvUserName;

    /**
     * 启动
     *
     * @param context
     */
    public static void start(Context context, String id, String url, String name) {
        // The extra keys id, url and name must match the keys read in onDelayedLoad.
        Intent starter = new Intent(context, MyCodeActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("url", url);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_code);
    }

    @Override
    public int exitOnDoubleBack() {
        return MODE_BACK;
    }

    @Override
    public void initData() {
        super.initData();
        setHeaderTitle("二维码");
    }

    @Override
    public void onDelayedLoad() {
        userId = getIntent().getStringExtra("id");
        avatarUrl = getIntent().getStringExtra("url");
        userName = getIntent().getStringExtra("name");
        tvUserName.setText(userName);
        ImageLoader.loadAvatar(this, avatarUrl, ivHead);
        // The returned bitmap is not used here, because createQrCode sets it on ivMyCode itself.
        createQrCode(userId, QR_WIDTH, QR_HEIGHT);
    }

    public Bitmap createQrCode(String str, int width, int height) {

        Bitmap bitmap = null;
        try {
            // 内容为空时不生成
            if (str == null || "".equals(str) || str.length() < 1) {
                // Null is returned before ivMyCode is touched, so a missing id leaves the image
                // view as the layout set it.
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint makes ids with non-ASCII characters encode as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败
            QRCodeWriter barcodeWriter = new QRCodeWriter();
            BitMatrix matrix = barcodeWriter.encode(str, BarcodeFormat.QR_CODE
                    , width, height, hints);

            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Pixels are stored row by row: at x = 5, y = 2 with width 860, the index
                        // is 2 * 860 + 5 = 1725. Set modules become opaque black and all others
                        // opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            ivMyCode.setImageBitmap(bitmap);

        } catch (WriterException e) {
            // An encoding failure only prints the stack trace. bitmap is still null at that point,
            // so null is returned and the image is not set.
            e.printStackTrace();
        }
        return bitmap;
    }


    @Override
    public void onClick(View v) {
        // Only the ivLeft view closes the screen, and super.onClick is not called here.
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
        }
    }
}
