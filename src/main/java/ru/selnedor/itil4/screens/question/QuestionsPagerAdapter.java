/*
 * Supplies one QuestionsFragment per question to a pager, and every page gets the same mode value.
 */
package ru.selnedor.itil4.screens.question;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import ru.selnedor.itil4.Question;

public class QuestionsPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Question> questions;
    private int isExam;

    public QuestionsPagerAdapter(FragmentManager fm, ArrayList<Question> questions, int isExam) {
        // Only the visible page is resumed. A page swiped away is paused, which triggers the
        // scroll reset in QuestionsFragment.onPause.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.questions = questions;
        this.isExam = isExam;
    }

    @Override
    public Fragment getItem(int position) {
        return QuestionsFragment.newInstance(questions.get(position),isExam);
    }

    @Override
    public int getCount() {
        return questions.size();
    }
}
