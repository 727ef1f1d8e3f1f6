/*
 * Models one exam question together with the user's state on it. The fixed content is the title,
 * correct answer, explanation, reference text and answer cards; the state is the chosen letter,
 * its card index and a mark flag. The parcel constructor must read fields in the same order that
 * writeToParcel writes them. The card list goes through writeTypedList and Answer.CREATOR, so each
 * card's chosen and struck-out flags survive. toggleMarked and removeAnswers change this object in
 * place.
 */
package ru.selnedor.itil4;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One exam question with the user's answer state. It travels between screens as a Parcelable, so
 * the parcel keeps the user answer, the answer number (-1 = none), the mark and every card's state.
 */
public class Question implements Parcelable {
    private int areaId;
    private int id;
    private String title;
    private String correctAnswer;
    private String explanation;
    private ArrayList<Answer> answers;
    private String pmbok;
    private String userAnswer;
    /**
     * -1 means that no card is picked; QuestionParcelTest expects an unanswered question to read
     * back -1 after a parcel round trip.
     */
    private int answerNumber = -1;
    private boolean marked;

    public Question(int areaId, int id, String title, String correctAnswer, String explanation,
                    ArrayList<Answer> answers, String pmbok) {
        this.areaId = areaId;
        this.id = id;
        this.title = title;
        this.correctAnswer = correctAnswer;
        this.explanation = explanation;
        this.answers = answers;
        this.pmbok = pmbok;
    }

    /**
     * Reads in the exact field order of writeToParcel, so a new field has to go in at the same
     * position in both methods.
     */
    protected Question(Parcel in) {
        areaId = in.readInt();
        id = in.readInt();
        title = in.readString();
        correctAnswer = in.readString();
        explanation = in.readString();
        // createTypedArrayList builds new Answer objects through Answer.CREATOR, so a parcelled
        // copy shares no cards with the original.
        answers = in.createTypedArrayList(Answer.CREATOR);
        pmbok = in.readString();
        userAnswer = in.readString();
        answerNumber = in.readInt();
        marked = in.readByte() != 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            return new Question(in);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public int getAreaId() {
        return areaId;
    }

    public String getTitle() {
        return title;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    public String getPmbok() {
        return pmbok;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public int getAnswerNumber() {
        return answerNumber;
    }

    public void setAnswerNumber(int answerNumber) {
        this.answerNumber = answerNumber;
    }

    public boolean isMarked() {
        return marked;
    }

    public void toggleMarked() {
        marked = !marked;
    }

    /**
     * Clears every answer card: none chosen, none struck out.
     */
    public void removeAnswers() {
        // Only the cards are reset here; userAnswer, answerNumber and the question's own mark keep
        // their values.
        for (Answer answer : answers) {
            answer.setChoisen(false);
            answer.setMarked(false);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(areaId);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(correctAnswer);
        dest.writeString(explanation);
        // Each card is written through Answer.writeToParcel, which keeps its chosen and marked
        // bytes.
        dest.writeTypedList(answers);
        dest.writeString(pmbok);
        dest.writeString(userAnswer);
        dest.writeInt(answerNumber);
        dest.writeByte((byte) (marked ? 1 : 0));
    }
}
