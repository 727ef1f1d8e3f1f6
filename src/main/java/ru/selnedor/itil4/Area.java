package ru.selnedor.itil4;

import java.util.ArrayList;

/**
 * One exam of the exam list with its questions.
 */
public class Area {
    private int areaId;
    private String areaName;
    private ArrayList<Question> questions;
    private int questionsAmount;

    public Area(int areaId, String areaName, ArrayList<Question> questions, int questionsAmount) {
        this.areaId = areaId;
        this.areaName = areaName;
        this.questions = questions;
        this.questionsAmount = questionsAmount;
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
