/*
 * Acts as the entry screen with three buttons. Training opens the area list in training mode, and
 * about opens the about screen. Exam first asks for confirmation in a dialog, then starts the
 * question screen with the exam question set. The screen supplies its own layout and returns
 * neither a fragment nor a toolbar title.
 */
package ru.selnedor.itil4.screens.start;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import ru.selnedor.itil4.R;
import ru.selnedor.itil4.screens.about.AboutActivity;
import ru.selnedor.itil4.screens.areasList.AreasListActivity;
import ru.selnedor.itil4.screens.question.QuestionActivity;
import ru.selnedor.itil4.utils.AdsHelper;
import ru.selnedor.itil4.utils.Constants;
import ru.selnedor.itil4.utils.DataRepository;
import ru.selnedor.itil4.widget.BaseActivity;
import ru.selnedor.itil4.widget.CustomAlertDialog;

public class StartActivity extends BaseActivity {

    private static final String LOG_TAG = StartActivity.class.getSimpleName();
    private int type;
    private Context context;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.activity_start_training_btn)
    void onTrainingBtnClick() {
        startActivity(AreasListActivity.makeIntent(this, Constants.TYPE_TRAINING));
    }

    @OnClick(R.id.activity_start_exam_btn)
    void onExamBtnClick() {
        // The dialog and its callback use the context field, which is set to this activity here
        // before either of them is built.
        context = this;
        String text = "";
        // The dialog text depends on whether the free version is active, and both branches replace
        // the empty default.
        if (AdsHelper.getInstance().isFreeVersion()) {
            text = getResources().getString(R.string.start_exam_dialog_text_free);
        } else {
            text = getResources().getString(R.string.start_exam_dialog_text_full);
        }

        new CustomAlertDialog(context)
                .setTitle(getResources().getString(R.string.start_exam_dialog_title))
                .setMessage(text)
                .setPositiveButton(() -> {
                    type = Constants.TYPE_EXAM;
                    startActivity(QuestionActivity.makeIntent(context, getResources().getString(R.string.start_exam_btn_text), DataRepository.getInstance().getExamData(), type));
                })
                .setCancelable(true)
                .hideNegativeButton()
                .show();
    }

    @OnClick(R.id.activity_start_about_btn)
    public void onAboutBtnClick() {
        startActivity(AboutActivity.makeIntent(this));
    }

    @Override
    protected String setToolbarTitle() {
        return null;
    }

    @Nullable
    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_start;
    }

    @Override
    protected void onToolbarBackButtonClick() {

    }

    @NonNull
    public static Intent makeIntent(@NonNull Context context) {
        Intent intent = new Intent(context, StartActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so pressing back
        // here does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

}
