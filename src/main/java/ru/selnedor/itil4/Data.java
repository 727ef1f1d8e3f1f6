/*
 * Holds one question record as the JSON reader fills it: the exam number, the question, four
 * answer texts, the correct answer, an explanation, a book reference and a question type. The
 * class has no setters and no constructor, so only Gson's reflective reading puts values into
 * these fields.
 */
package ru.selnedor.itil4;

/**
 * One entry of assets/data.json, as Gson reads it.
 */
public class Data {
    private String area;
    private String question;
    private String answerA;
    private String answerB;
    private String answerC;
    private String answerD;
    private String correctAnswer;
    private String explanation;
    private String bookRef;
    /**
     * Because exam is a plain int, a record without it reads as 0.
     */
    private int exam;
    private String questionType;

    public String getArea() {
        return area;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswerA() {
        return answerA;
    }

    public String getAnswerB() {
        return answerB;
    }

    public String getAnswerC() {
        return answerC;
    }

    public String getAnswerD() {
        return answerD;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getBookRef() {
        return bookRef;
    }

    public int getExam() {
        return exam;
    }

    public String getQuestionType() {
        return questionType;
    }
}
