package ru.selnedor.itil4;

import java.util.ArrayList;

/**
 * One exam of the exam list with its questions.
 */
public class Area {
    private int areaId;
    private String areaName;
    private ArrayList<Question> questions;

    /**
     * questionsAmount is the exam's full size; the list shows how many questions it really holds.
     */
    public Area(int areaId, String areaName, ArrayList<Question> questions, int questionsAmount) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.questions = questions;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public int getQuestionsCount() {
        return questions.size();
    }
}
