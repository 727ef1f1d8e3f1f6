/*
 * Shows the outcome of a finished question set and drives what happens next. On creation it reads
 * the questions and mode from its arguments and sets up an in-app billing checkout, whose
 * inventory check switches to the full version if the upgrade was already bought. When its view is
 * built it counts correct answers and shows the counts, percentage score, pass mark and elapsed
 * time; in the free version it may also offer rate and buy dialogs. A purchase started from the
 * buy dialog reports back through PurchaseListener once the activity forwards the billing result.
 */
package ru.selnedor.itil4.screens.result;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.EmptyRequestListener;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.Purchase;

import ru.selnedor.itil4.MyApplication;
import ru.selnedor.itil4.Question;
import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.areasList.AreasListActivity;
import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.screens.review.QuestionListActivity;
import ru.selnedor.itil4.screens.start.StartActivity;
import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;
import ru.selnedor.itil4.widget.BaseFragment;
import ru.selnedor.itil4.widget.CustomAlertDialog;

public class
ResultFragment extends BaseFragment {

  private static final String   LOG_TAG = "ResultFragment";
  private ArrayList<Question>   questions;
  /**
   * Incremented by calculateRightAnswers and read by onCreateView for the counts, the score and
   * the pass check.
   */
  private int             correct = 0;
  private int                   score;
  private int                   isExam;
  private String                title;

  @BindView(R.id.fragment_result_correct_count_text)
  TextView                correctCountText;
  @BindView(R.id.fragment_result_score_text)
  TextView                scoreText;
  @BindView(R.id.fragment_result_incorrect_count_text)
  TextView                incorrectCountText;
  @BindView(R.id.fragment_result_correct_text)
  TextView                correctText;
  @BindView(R.id.fragment_result_incorrect_text)
  TextView                incorrectText;
  @BindView(R.id.fragment_result_passed_text)
  TextView                passedText;
  @BindView(R.id.fragment_result_time_text)
  TextView                timeTaken;

  /**
   * Package-visible so ResultActivity can pass billing activity results into it; created in
   * onCreate.
   */
  ActivityCheckout mCheckout;


  public static Fragment newInstance(ArrayList<Question> questions, String title, int isExam) {
    Bundle args = new Bundle();
    ResultFragment fragment = new ResultFragment();
    args.putString(Constants.KEY_AREA_NAME, title);
    args.putParcelableArrayList(Constants.KEY_QUESTIONS_LIST, questions);
    args.putInt(Constants.KEY_IS_EXAM, isExam);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    questions = getArguments().getParcelableArrayList(Constants.KEY_QUESTIONS_LIST);
    isExam = getArguments().getInt(Constants.KEY_IS_EXAM);
    title = getArguments().getString(Constants.KEY_AREA_NAME);

    // The checkout is bound to the host activity and started before the purchase flow and
    // inventory are made from it; the flow created here with PurchaseListener is the one the buy
    // dialog later retrieves through getPurchaseFlow.
    mCheckout = Checkout.forActivity(getActivity(), MyApplication.get().getBilling());
    mCheckout.start();
    mCheckout.createPurchaseFlow(new PurchaseListener());
    final Inventory inventory = mCheckout.makeInventory();
    // Loads existing purchases of the upgrade SKU, so a device that already bought it is switched
    // to the full version as soon as the screen opens.
    inventory.load(Inventory.Request.create()
                                    .loadAllPurchases()
                                    .loadSkus("inapp", "upgrade_to_full_version"), new InventoryCallback());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_result, container, false);
    unbinder = ButterKnife.bind(this, view);
    calculateRightAnswers();
    String correctCount = String.valueOf(correct);
    String incorrectCountFormat = getResources().getString(R.string.result_incorrect_count_text);
    correctCountText.setText(correctCount);
    // This label is filled with the total number of questions through the string resource's
    // format.
    incorrectCountText.setText(String.format(incorrectCountFormat, questions.size()));
    // Integer percentage, truncated: for example, 27 correct out of 40 gives 2700 / 40 = 67.
    score = calculateScore(questions.size(), correct);
    String scoreText = score + "%";
    this.scoreText.setText(scoreText);
    correctText      .setText(String.valueOf(correct));
    incorrectText    .setText(String.valueOf(questions.size() - correct));
    // Pass or fail is decided by the raw count of correct answers, 26 or more, not by the
    // percentage.
    if (correct >= 26) {
      passedText.setTextColor(getResources().getColor(R.color.color_choisen_answer_background));
      passedText.setText(getResources().getString(R.string.result_passed_text));
    } else {
      passedText.setTextColor(getResources().getColor(R.color.color_wrong_answer_background));
      passedText.setText(getResources().getString(R.string.result_not_passed_text));
    }
    // Shows hours, then the minutes and seconds left after whole larger units are removed:
    // 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, shown as 01:02:05.
    long timeTakenInMillis =  DataRepository.getInstance().getTimeTaken();
    String time = String.format("%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(timeTakenInMillis),
        TimeUnit.MILLISECONDS.toMinutes(timeTakenInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeTakenInMillis)),
        TimeUnit.MILLISECONDS.toSeconds(timeTakenInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeTakenInMillis)));
    timeTaken.setText(time);

    if (AdsHelper.getInstance().isFreeVersion() && score >= 26) {
      if (AdsHelper.getInstance().isCanShowRateDialog()) {
        new CustomAlertDialog(getActivity())
            .setTitle(getResources().getString(R.string.result_rate_dialog_title))
            .setMessage(getResources().getString(R.string.result_rate_dialog_message))
            .setPositiveButton(getResources().getString(R.string.result_rate_dialog_positive), () -> {
              // The rate-dialog flag is cleared only after the store page opens; if starting it
              // throws, a toast is shown and the flag is kept, so the dialog can appear again.
              try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=ru.selnedor.itil")));
                AdsHelper.getInstance().removeRateDialog();
              } catch (Exception e) {
                Toast.makeText(getActivity(), "Can't load Play market", Toast.LENGTH_LONG).show();
              }
            })
            .setNegativeButton(getResources().getString(R.string.result_rate_dialog_negative))
            .show();
      }

      if (AdsHelper.getInstance().isCanShowBuyDialog() && AdsHelper.getInstance().isFreeVersion() && score >= 26) {
        new CustomAlertDialog(getActivity())
            .setTitle(getResources().getString(R.string.result_buy_dialog_title))
            .setMessage(getResources().getString(R.string.result_buy_dialog_message))
            .setPositiveButton(getResources().getString(R.string.result_buy_dialog_positive), new CustomAlertDialog.OnPositiveClickListener() {
              @Override
              public void onClick() {
                // Re-checks existing purchases, then waits until billing is ready before
                // requesting the upgrade SKU through the stored purchase flow; the outcome arrives
                // in PurchaseListener via the activity's onActivityResult.
                final Inventory inventory = mCheckout.makeInventory();
                inventory.load(Inventory.Request.create()
                    .loadAllPurchases()
                    .loadSkus("inapp", "upgrade_to_full_version"), new InventoryCallback());
                mCheckout.whenReady(new Checkout.EmptyListener() {
                  @Override
                  public void onReady(BillingRequests billingRequests) {
                    billingRequests.purchase("inapp", "upgrade_to_full_version", null, mCheckout.getPurchaseFlow());
                  }
                });
              }
            }).setNegativeButton(getResources().getString(R.string.result_buy_dialog_negative))
            .show();
      }
    }

    return view;
  }

  /**
   * A question counts as correct only when its user answer equals the correct answer; unanswered
   * questions, with a null user answer, count as wrong.
   */
  private void calculateRightAnswers() {
    for (Question question : questions) {
      if (question.getUserAnswer() != null) {
        if (question.getUserAnswer().equals(question.getCorrectAnswer())) {
          correct++;
        }
      }
    }
  }

  private int calculateScore(int all, int correct) {
    int result = 0;
    // An empty list gives a score of 0 instead of dividing by zero.
    if (all > 0) {
      result = ((correct * 100) / all);
    }
    return result;
  }

  @OnClick(R.id.fragment_result_retake_btn)
  public void onRetakeBtnClick() {
    // Resets each question's answer state in place, so the same list objects can be reused by the
    // next attempt.
    for (Question question : questions) {
      question.setUserAnswer(null);
      question.setAnswerNumber(-1);
      question.removeAnswers();
    }
    // Training goes back to the area list, and an exam restarts directly with the cleared
    // questions; any other mode value starts no activity.
    if (isExam == Constants.TYPE_TRAINING) {
      startActivity(AreasListActivity.makeIntent(getActivity(), Constants.TYPE_TRAINING));
    } else if (isExam == Constants.TYPE_EXAM) {
      startActivity(QuestionActivity.makeIntent(getActivity(),
                      getResources().getString(R.string.start_exam_btn_text),
                      questions,
                      Constants.TYPE_EXAM));
    }
  }


  @OnClick(R.id.fragment_result_review_btn)
  public void onReviewBtnClick() {
    // Review opens the question list with the answered questions, which still hold the user's
    // answers at this point.
    startActivity(QuestionListActivity.makeIntent(getActivity(),
            getResources().getString(R.string.result_review_button),
            questions,
            Constants.TYPE_REVIEW));
  }

  @OnClick(R.id.fragment_result_to_start_btn)
  public void onToStartBtnClick() {
    startActivity(StartActivity.makeIntent(getActivity()));
  }


  /**
   * Static, so it holds no fragment reference; looks up the in-app product and switches to the
   * full version when the upgrade SKU shows as purchased.
   */
  public static class InventoryCallback implements Inventory.Callback {

    @Override
    public void onLoaded(Inventory.Products products) {
      final Inventory.Product upgradeProduct = products.get("inapp");
      if (upgradeProduct.isPurchased("upgrade_to_full_version")) {
        AdsHelper.getInstance().upgradeToFullVersion();
      }
    }
  }

  /**
   * Inner class because it uses the fragment's activity and resources for toasts; only a purchase
   * of the upgrade SKU unlocks the full version, and other SKUs succeed silently.
   */
  public class PurchaseListener extends EmptyRequestListener<Purchase> {

    @Override
    public void onSuccess(Purchase purchase) {
      if (purchase.sku.equals("upgrade_to_full_version")) {
        AdsHelper.getInstance().upgradeToFullVersion();
        Toast.makeText(getActivity(), getResources().getString(R.string.purchase_ok), Toast.LENGTH_LONG).show();
      }
    }

    @Override
    public void onError(int response, Exception e) {
      // Shows a declined toast and logs the exception's message.
      Toast.makeText(getActivity(), getResources().getString(R.string.purchase_declined), Toast.LENGTH_LONG).show();
      Log.d("qwerty", e.getLocalizedMessage());
    }
  }
}
