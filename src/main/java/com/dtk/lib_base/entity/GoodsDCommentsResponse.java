package com.dtk.lib_base.entity;

import java.util.List;

/**
 * A goods' comments with their keyword tags (the comments endpoint), or its questions (the
 * questions endpoint).
 */
public class GoodsDCommentsResponse {

    /**
     * Which lists are filled depends on the endpoint called (see the class comment), so the lists
     * not sent by that endpoint stay null.
     */
    private List<Keyword> keywords;
    private List<Comment> comments;
    private List<Question> questions;

    public List<Keyword> getKeywords() {
        return keywords;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    /** A tag of the comments and how many comments carry it. */
    public static class Keyword {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * One comment: who wrote it, its text and its date, all kept as the server's strings.
     */
    public static class Comment {
        private String user;
        private String content;
        private String date;

        public String getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * One asked question and the answers given to it.
     */
    public static class Question {
        private String question;
        private List<String> answers;

        public String getQuestion() {
            return question;
        }

        public List<String> getAnswers() {
            return answers;
        }
    }
}
