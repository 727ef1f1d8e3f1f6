/*
 * Runs once at process start to prepare app-wide services. It stores itself for the static get(),
 * builds the one Billing with the app's public key, and installs a ViewPump interceptor so that
 * inflated text uses the default font. It then initialises DataRepository and AdsHelper with this
 * context. Before onCreate runs, get() and getBilling() return null.
 */
package ru.selnedor.itil4;

import android.app.Application;

import androidx.annotation.NonNull;

import org.solovyev.android.checkout.Billing;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;

/**
 * The Application: sets the app's font, loads the question bank, sets up AdsHelper and holds the one
 * Billing.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    private Billing billing;

    public static MyApplication get() {
        return instance;
    }

    public Billing getBilling() {
        return billing;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is set first, so the steps that follow and other classes can already reach the
        // application through get().
        instance = this;
        billing = new Billing(this, new Billing.DefaultConfiguration() {
            @NonNull
            @Override
            public String getPublicKey() {
                return Constants.RSA_KEY;
            }
        });
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/SFDisplay-Regular.otf")
                        .build()))
                .build());
        DataRepository.init(this);
        AdsHelper.initInstance(this);
    }
}
