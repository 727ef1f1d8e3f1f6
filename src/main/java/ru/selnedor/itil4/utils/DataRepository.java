/*
 * Reads the question bank once from the assets file data.json with Gson into dataList. It then
 * turns Data entries into Question objects, either filtered by exam number or drawn as a balanced
 * random exam. init must run before getInstance. getExamData also needs AdsHelper to be
 * initialised. A separate start timestamp measures how long a session takes.
 */
package ru.selnedor.itil4.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import ru.selnedor.itil4.Answer;
import ru.selnedor.itil4.Area;
import ru.selnedor.itil4.Data;
import ru.selnedor.itil4.Question;

public class DataRepository {
    private ArrayList<Data> dataList;
    private static DataRepository instance;
    /**
     * Stays 0 until setTimeTaken runs, so getTimeTaken called earlier returns the milliseconds
     * since the epoch.
     */
    private long startTime = 0;

    private DataRepository(Context context) {
        dataList = loadData(context);
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new DataRepository(context);
        }
    }

    public static DataRepository getInstance() {
        return instance;
    }

    /**
     * If the asset cannot be opened or read, the stack trace is printed and null is returned, so
     * dataList is null.
     */
    private ArrayList<Data> loadData(Context context) {
        AssetManager assetManager = context.getAssets();
        ArrayList<Data> dataList = null;

        try (InputStream inputStream = assetManager.open("data.json")) {

            String jsonData = inputStreamToString(inputStream);

            Type type = new TypeToken<ArrayList<Data>>(){}.getType();

            dataList = new Gson().fromJson(jsonData, type);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return dataList;
    }

    /**
     * The buffer is sized from available() and filled by one read call. The bytes are decoded with
     * the platform default charset, and an IOException returns null.
     */
    private String inputStreamToString(InputStream inputStream) {

        try {
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes, 0, bytes.length);
            return new String(bytes);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Each Question gets its entry's position in the list passed in, not in dataList. For a
     * shuffled exam set, that is the position within that set.
     */
    public ArrayList<Question> extractQuestions(ArrayList<Data> data) {
        ArrayList<Question> questionData = new ArrayList<>();

        for (Data d : data) {
            questionData.add(new Question(
                    d.getExam(),
                    data.indexOf(d),
                    d.getQuestion(),
                    d.getCorrectAnswer(),
                    d.getExplanation(),
                    resolveAnswers(d),
                    d.getBookRef()
            ));
        }

        return questionData;
    }

    /**
     * Here the index is the entry's position in the full dataList, found by scanning with indexOf.
     */
    public ArrayList<Question> extractQuestionsByExam(int examId) {
        ArrayList<Question> questionData = new ArrayList<>();

        for (Data d : dataList) {
            if (d.getExam() == examId) {
                questionData.add(new Question(
                        d.getExam(),
                        dataList.indexOf(d),
                        d.getQuestion(),
                        d.getCorrectAnswer(),
                        d.getExplanation(),
                        resolveAnswers(d),
                        d.getBookRef()
                ));
            }
        }
        return questionData;
    }

    /**
     * In the free version this always returns the fixed exam 1. Otherwise two shuffled copies are
     * made. inSet is scanned in a greedy way, and entries whose question type and area are both
     * under their limit are taken. Any shortfall is then filled from outSet, which is the other
     * shuffled copy minus the entries taken. The four type limits add up to 32, so the greedy pass
     * yields at most 32 entries and the top-up adds at least 8 to reach 40. subList needs outSet
     * to hold enough entries, which requires at least 40 entries in dataList.
     */
    public ArrayList<Question> getExamData() {
        if (AdsHelper.getInstance().isFreeVersion()) {
            return extractQuestionsByExam(1);
        } else {
            ArrayList<Data> inSet = new ArrayList<>();
            ArrayList<Data> outSet = new ArrayList<>();

            inSet.addAll(dataList);
            outSet.addAll(dataList);

            Collections.shuffle(inSet);
            Collections.shuffle(outSet);

            ArrayList<Data> examData = new ArrayList<>();

            Log.d("data", "getExamData: inSet.size = " + inSet.size());

            // Pairs of {taken, limit} per question type and per area
            int[] typeCounts = {0, 8, 0, 8, 0, 8, 0, 8};
            // The area limits add up to 35 (8 + 16 + 6 + 5). Even index i holds the count taken
            // and i + 1 holds the limit.
            int[] areaCounts = {0, 8, 0, 16, 0, 6, 0, 5};

            for (Iterator<Data> iteratorIn = inSet.iterator(); iteratorIn.hasNext();) {
                Data d = iteratorIn.next();
                int typeIndex;
                int areaIndex;

                // Any type string not listed falls into the "List" bucket at index 0.
                switch (d.getQuestionType()) {
                    case "Missing words":
                        typeIndex = 2;
                        break;
                    case "Negative questions":
                        typeIndex = 4;
                        break;
                    case "Standard questions":
                        typeIndex = 6;
                        break;
                    case "List":
                    default:
                        typeIndex = 0;
                        break;
                }

                // Any area string not listed is counted under guiding principles at index 0.
                switch (d.getArea()) {
                    case "ITIL management practices":
                        areaIndex = 2;
                        break;
                    case "The four dimensions of service management":
                        areaIndex = 4;
                        break;
                    case "The ITIL service value system":
                        areaIndex = 6;
                        break;
                    case "ITIL guiding principles":
                    default:
                        areaIndex = 0;
                        break;
                }

                // An entry is taken only if both its type and its area bucket are below their limit.
                if (typeCounts[typeIndex] < typeCounts[typeIndex + 1]
                        && areaCounts[areaIndex] < areaCounts[areaIndex + 1]) {
                    typeCounts[typeIndex]++;
                    areaCounts[areaIndex]++;
                    examData.add(d);
                    // remove uses equals, so the first matching element is dropped from outSet.
                    // This keeps the top-up from adding the same entry twice.
                    outSet.remove(d);
                }
            }

            if (examData.size() < Constants.EXAM_QUESTIONS_AMOUNT) {
                Log.d("data", "getExamData: inSet.size = " + outSet.size());
                Log.d("data", "getExamData: examData.size = " + examData.size());
                // For example, if 30 entries were taken, the first 10 of the shuffled outSet are
                // added.
                examData.addAll(outSet.subList(0, Constants.EXAM_QUESTIONS_AMOUNT - examData.size()));
            }

            return extractQuestions(examData);
        }

    }

    /**
     * This always produces four answers in the fixed order A, B, C, D.
     */
    public ArrayList<Answer> resolveAnswers(Data data) {
        ArrayList<Answer> answers = new ArrayList<>();
        answers.add(new Answer(data.getAnswerA()));
        answers.add(new Answer(data.getAnswerB()));
        answers.add(new Answer(data.getAnswerC()));
        answers.add(new Answer(data.getAnswerD()));
        return answers;
    }

    /**
     * The argument is ignored, and the result is always 1.
     */
    public int resolveArea(String area) {
        return 1;
    }

    /**
     * Builds seven fixed areas for exams 1 to 7. Each call scans all of dataList again.
     */
    public ArrayList<Area> getAreas() {
        ArrayList<Area> areas = new ArrayList<>();
        areas.add(new Area(1, "Exam 1", extractQuestionsByExam(1), Constants.EXAM_QUESTIONS_AMOUNT));
        areas.add(new Area(2, "Exam 2", extractQuestionsByExam(2), Constants.EXAM_QUESTIONS_AMOUNT));
        areas.add(new Area(3, "Exam 3", extractQuestionsByExam(3), Constants.EXAM_QUESTIONS_AMOUNT));
        areas.add(new Area(4, "Exam 4", extractQuestionsByExam(4), Constants.EXAM_QUESTIONS_AMOUNT));
        areas.add(new Area(5, "Exam 5", extractQuestionsByExam(5), Constants.EXAM_QUESTIONS_AMOUNT));
        areas.add(new Area(6, "Exam 6", extractQuestionsByExam(6), Constants.EXAM_QUESTIONS_AMOUNT));
        areas.add(new Area(7, "Exam 7", extractQuestionsByExam(7), Constants.EXAM_QUESTIONS_AMOUNT));
        return areas;
    }

    public void setTimeTaken() {
        startTime = System.currentTimeMillis();
    }

    public long getTimeTaken() {
        return System.currentTimeMillis() - startTime;
    }
}
