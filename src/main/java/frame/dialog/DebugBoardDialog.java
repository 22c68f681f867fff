/*
 * A debug panel that lets the user pick three string settings through three radio groups: an API
 * environment, a static H5 environment and an HTTPS certificate-validation flag. Each setup method
 * first installs a listener that copies the checked button's tag into its field. It then checks
 * the button that matches the value stored in CacheStore, so restoring the saved choice also sets
 * the field through that listener. The right button writes all three fields back to CacheStore,
 * dismisses the panel and reports the values to DebugListener. The left button only dismisses, so
 * nothing is saved.
 */
package frame.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.telnetra.announce.R;

import frame.cache.CacheStore;

public class DebugBoardDialog extends DialogBase {

    /**
     * These defaults hold until a radio listener fires, and they match the fallbacks the setup
     * methods use when the cache is empty.
     */
    private String apiEnv = "2";
    private String staticH5Env = "1";

    private String httpsValidate = "1";

    private DebugListener listener;

    public DebugBoardDialog(Activity context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_controll_board);
        setupViews();
    }

    private void setupViews() {
        setupApiEnvSwitch();
        setupStaticH5Switch();
        setupHttpsSwitch();
        bindButtons();
    }

    private void bindButtons() {
        findViewById(R.id.tv_debug_left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_debug_right_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Values are saved as the buttons' tag strings under the same keys the setup
                // methods read on the next open.
                CacheStore.put("api_env_cache_key", apiEnv);
                CacheStore.put("static_h5_env_cache_key", staticH5Env);
                CacheStore.put("https_validate_certificate_cache_key", httpsValidate);
                dismiss();
                // The listener is optional; without one the choices are only cached.
                if (null != listener) {
                    listener.onConfirm(apiEnv, staticH5Env, httpsValidate);
                }
            }
        });
    }


    private void setupHttpsSwitch() {
        RadioGroup httpsSwitch = (RadioGroup) findViewById(R.id.tv_debug_https_validate_certificate_switch);
        // The listener is installed before check() below, so restoring the cached choice also runs
        // it and updates httpsValidate.
        httpsSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                RadioButton button = (RadioButton) findViewById(selectedId);
                // Every radio button needs a tag, because the tag's string form, such as "0" or
                // "1", is the value that gets stored.
                httpsValidate = button.getTag().toString();
            }
        });

        String cacheValidate = (String) CacheStore.get("https_validate_certificate_cache_key", String.class);
        // An absent or empty cache value falls back to "1". Any value other than "0" or "1" checks
        // nothing and leaves the field at its default.
        if (TextUtils.isEmpty(cacheValidate)) {
            cacheValidate = "1";
        }

        if ("0".equals(cacheValidate)) {
            // The value maps to a child position: "0" checks the first button and "1" the second.
            httpsSwitch.check(httpsSwitch.getChildAt(0).getId());
        } else if ("1".equals(cacheValidate)) {
            httpsSwitch.check(httpsSwitch.getChildAt(1).getId());
        }

    }

    private void setupStaticH5Switch() {
        RadioGroup envDiffButtons = (RadioGroup) findViewById(R.id.tv_debug_static_h5_env_switch);
        envDiffButtons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                RadioButton button = (RadioButton) findViewById(selectedId);
                staticH5Env = button.getTag().toString();
            }
        });


        String cachedStaticH5Env = (String) CacheStore.get("static_h5_env_cache_key", String.class);
        if (TextUtils.isEmpty(cachedStaticH5Env)) {
            cachedStaticH5Env = "1";
        }

        if ("0".equals(cachedStaticH5Env)) {
            envDiffButtons.check(envDiffButtons.getChildAt(0).getId());
        } else if ("1".equals(cachedStaticH5Env)) {
            envDiffButtons.check(envDiffButtons.getChildAt(1).getId());
        }
    }

    private void setupApiEnvSwitch() {
        RadioGroup envDiffButtons = (RadioGroup) findViewById(R.id.tv_debug_env_switch);
        envDiffButtons.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int selectedId = group.getCheckedRadioButtonId();
                RadioButton button = (RadioButton) findViewById(selectedId);
                apiEnv = button.getTag().toString();
            }
        });

        String cachedEnv = (String) CacheStore.get("api_env_cache_key", String.class);
        if (TextUtils.isEmpty(cachedEnv)) {
            // The API switch has three positions; with nothing cached it defaults to "2", which
            // checks the third child.
            cachedEnv = "2";
        }

        if ("0".equals(cachedEnv)) {
            envDiffButtons.check(envDiffButtons.getChildAt(0).getId());
        } else if ("1".equals(cachedEnv)) {
            envDiffButtons.check(envDiffButtons.getChildAt(1).getId());
        } else if ("2".equals(cachedEnv)) {
            envDiffButtons.check(envDiffButtons.getChildAt(2).getId());
        }
    }

    /**
     * Must be set before the right button is tapped to receive the confirmed values.
     */
    public void setListener(DebugListener listener) {
        this.listener = listener;
    }

    public interface DebugListener {
        void onConfirm(String apiEnv, String staticH5Env, String httpsValidate);
    }
}
