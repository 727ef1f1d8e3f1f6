/*
 * Holds one answer option's text plus two separate flags, chosen and struck out, and carries them
 * between screens through an Android Parcel. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: the text, then chosen, then marked, with each flag as one
 * byte.
 */
package ru.selnedor.itil4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer card: its text, whether it is chosen and whether it is struck out (marked).
 */
public class Answer implements Parcelable {
    private String answer;
    private boolean choisen;
    private boolean marked;

    /**
     * A new answer starts neither chosen nor marked, because both booleans default to false.
     */
    public Answer(String answer) {
        this.answer = answer;
    }

    protected Answer(Parcel in) {
        answer = in.readString();
        // writeToParcel writes 1 for true and 0 for false, so any nonzero byte reads back as true.
        choisen = in.readByte() != 0;
        marked = in.readByte() != 0;
    }

    /**
     * Question rebuilds its answer list through this creator in createTypedArrayList.
     */
    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };

    public String getAnswer() {
        return answer;
    }

    public boolean isChoisen() {
        return choisen;
    }

    public void setChoisen(boolean choisen) {
        this.choisen = choisen;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(answer);
        dest.writeByte((byte) (choisen ? 1 : 0));
        dest.writeByte((byte) (marked ? 1 : 0));
    }
}
