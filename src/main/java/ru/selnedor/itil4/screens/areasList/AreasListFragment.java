/*
 * Shows the list of exam areas and starts a shuffled training run for the area that is tapped.
 * While the app is in its free version, every area after the first is locked behind an in-app
 * upgrade. On creation it starts an activity-bound checkout, registers a purchase flow and loads
 * inventory, so an earlier purchase of the upgrade sku unlocks the full version. The view is then
 * filled from DataRepository. Row taps arrive through AreasClickListener, and purchase results
 * come back through the host activity, which calls mCheckout directly.
 */
package ru.selnedor.itil4.screens.areasList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

import ru.selnedor.itil4.Area;
import ru.selnedor.itil4.MyApplication;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;
import ru.selnedor.itil4.widget.BaseFragment;
import ru.selnedor.itil4.widget.CustomAlertDialog;

public class AreasListFragment extends BaseFragment implements AreasClickListener {

    private static final String LOG_TAG = AreasListFragment.class.getSimpleName();

    @BindView(R.id.fragment_areas_list_recycler_view) RecyclerView areasRecyclerView;

    private RecyclerView.LayoutManager recyclerLayoutManager;
    private AreasListRecyclerAdapter areasAdapter;

    private ArrayList<Area> areas;
    private int areaPosition;
    /**
     * Package-private so AreasListActivity can forward onActivityResult to it; it is created in
     * onCreate, so it is null before then.
     */
    ActivityCheckout mCheckout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        areas = new ArrayList<>();

        // The checkout is started before the purchase flow is created and inventory is loaded,
        // since both run through it.
        mCheckout = Checkout.forActivity(getActivity(), MyApplication.get().getBilling());
        mCheckout.start();
        mCheckout.createPurchaseFlow(new PurchaseListener());

        // Requests owned purchases and the single in-app sku; InventoryCallback unlocks the full
        // version if that sku is already owned.
        final Inventory.Request request = Inventory.Request.create();
        request.loadAllPurchases();
        request.loadSkus("inapp", "upgrade_to_full_version");
        mCheckout.makeInventory().load(request, new InventoryCallback());
    }

    /**
     * Result listener of the purchase flow: on success any sku other than the upgrade is ignored,
     * and every error shows the declined toast.
     */
    public class PurchaseListener extends EmptyRequestListener<Purchase> {
        @Override
        public void onSuccess(Purchase iPurchase) {
            if (iPurchase.sku.equals("upgrade_to_full_version")) {
                AdsHelper.getInstance().upgradeToFullVersion();
                // Recreating the activity rebuilds the list, so rows after the first are drawn
                // unlocked.
                getActivity().recreate();
                Toast.makeText(getActivity(), getResources().getString(R.string.purchase_ok), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(int iResponse, Exception e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.purchase_declined), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Static, so it holds no fragment reference; it only flips AdsHelper and never refreshes the
     * list, so rows already bound keep their locked look until they are bound again.
     */
    public static class InventoryCallback implements Inventory.Callback {
        @Override
        public void onLoaded(Inventory.Products products) {
            final Inventory.Product product = products.get("inapp");
            if (product.isPurchased("upgrade_to_full_version")) {
                AdsHelper.getInstance().upgradeToFullVersion();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_areas_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        recyclerLayoutManager = new LinearLayoutManager(getActivity());
        areasRecyclerView.setLayoutManager(recyclerLayoutManager);

        areas = DataRepository.getInstance().getAreas();

        areasAdapter = new AreasListRecyclerAdapter(areas, this, getContext());
        areasRecyclerView.setAdapter(areasAdapter);
        areasAdapter.setData(areas);

        return view;
    }

    public static Fragment newInstance() {
        return new AreasListFragment();
    }

    @Override
    public void onAreasListItemClick(View view, int areaPosition) {
        // Example: in the free version position 0 opens training and position 2 shows the purchase
        // dialog; in the full version every position opens training.
        if (areaPosition > 0 && AdsHelper.getInstance().isFreeVersion()) {
            new CustomAlertDialog(getActivity())
                    .setTitle(getResources().getString(R.string.areas_purchase_title))
                    .setMessage(getResources().getString(R.string.areas_purchase_message))
                    .setPositiveButton(getResources().getString(R.string.areas_purchase_positive), () -> {
                        // Reloads inventory first, so an upgrade bought earlier still unlocks the
                        // full version.
                        final Inventory.Request request = Inventory.Request.create();
                        request.loadAllPurchases();
                        request.loadSkus("inapp", "upgrade_to_full_version");
                        mCheckout.makeInventory().load(request, new InventoryCallback());
                        // whenReady holds the purchase request until the billing connection is
                        // ready; the result reaches PurchaseListener through the purchase flow.
                        mCheckout.whenReady(new Checkout.EmptyListener() {
                            @Override
                            public void onReady(BillingRequests requests) {
                                requests.purchase("inapp", "upgrade_to_full_version",
                                        null, mCheckout.getPurchaseFlow());
                            }
                        });
                    })
                    .setNegativeButton(getResources().getString(R.string.areas_purchase_negative))
                    .show();
        } else {
            this.areaPosition = areaPosition;
            // Shuffles the area's question list in place before handing it over, so each training
            // run asks the questions in a new order.
            Collections.shuffle(areas.get(this.areaPosition).getQuestions());

            startActivity(QuestionActivity.makeIntent(getActivity(), areas.get(this.areaPosition).getAreaName(), areas.get(this.areaPosition).getQuestions(), Constants.TYPE_TRAINING));
        }
    }
}
