package ru.selnedor.itil4;

import android.app.Application;

import androidx.annotation.NonNull;

import org.solovyev.android.checkout.Billing;

import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;

/**
 * The Application: loads the question bank, sets up AdsHelper and holds the one Billing.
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
        instance = this;
        billing = new Billing(this, new Billing.DefaultConfiguration() {
            @NonNull
            @Override
            public String getPublicKey() {
                return Constants.RSA_KEY;
            }
        });
        DataRepository.init(this);
        AdsHelper.initInstance(this);
    }
}
