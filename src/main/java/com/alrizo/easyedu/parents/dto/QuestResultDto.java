/*
 * Holds a survey with its results. survey is the header, with finished and voted flags, the
 * sender's avatar and name, the title, and finish and send dates as longs. result is the list of
 * questions, each with its options and vote totals. The fields from the server have only getters.
 * The selected flags on questions and options, and the surveyBean link on each question, have
 * setters, so the client can mark choices and each question can reach the survey header on its
 * own.
 */
package com.alrizo.easyedu.parents.dto;

import java.util.List;

/**
 * 问卷详情与结果
 */
public class QuestResultDto {
    private SurveyBean survey;
    private List<ResultBean> result;

    public SurveyBean getSurvey() {
        return survey;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class SurveyBean {
        /**
         * Primitive flags, so both read false when absent.
         */
        private boolean isFinished;
        private boolean isVoted;
        private String avatar;
        private String uName;
        private String title;
        private long finishDate;
        private long sendDate;

        public boolean isIsFinished() {
            return isFinished;
        }

        public boolean isIsVoted() {
            return isVoted;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUName() {
            return uName;
        }

        public String getTitle() {
            return title;
        }

        public long getFinishDate() {
            return finishDate;
        }

        public long getSendDate() {
            return sendDate;
        }
    }

    /**
     * A question with its options. selected and surveyBean are set on the client only.
     */
    public static class ResultBean {
        private String banner;
        private List<OptionsBean> options;
        private boolean selected;
        /**
         * Lets a single question reach the survey header, for example its isFinished and isVoted
         * flags, without going through the outer object; it stays null until setSurveyBean is
         * called.
         */
        private SurveyBean surveyBean;

        public String getBanner() {
            return banner;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public SurveyBean getSurveyBean() {
            return surveyBean;
        }

        public void setSurveyBean(SurveyBean surveyBean) {
            this.surveyBean = surveyBean;
        }

        /**
         * checked: this user chose it; selected: chosen now, on the client.
         */
        public static class OptionsBean {
            private long id;
            private String optionName;
            private int voteTotal;
            private boolean checked;
            /**
             * Kept separate from checked, so a choice made now can be shown without losing the one
             * this user already made.
             */
            private boolean selected;

            public long getId() {
                return id;
            }

            public String getOptionName() {
                return optionName;
            }

            public int getVoteTotal() {
                return voteTotal;
            }

            public boolean isChecked() {
                return checked;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
