package com.alrizo.easyedu.parents.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷题目 being written. A new question starts with two empty options plus the last entry,
 * which the option list shows as the "add option" row.
 */
public class QueryDto {
    private int idx;
    private String banner;
    /**
     * The list is created with the field, before the constructor body runs. It is never null, and
     * the loop appends to it.
     */
    private List<CheckOption> checkOption = new ArrayList<>();

    public QueryDto() {
        // This makes three entries: indexes 0 and 1 are options and index 2 is the add row. The
        // option count is therefore size − 1. Each entry starts with idx 0 and a null description.
        for (int i = 0; i < 3; i++) {
            checkOption.add(new CheckOption());
        }
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Returns the live list, so adding or removing through it changes this question.
     */
    public List<CheckOption> getCheckOption() {
        return checkOption;
    }

    /**
     * 选项, sent as JSON {idx, description}
     */
    public static class CheckOption {
        private int idx;
        private String description;

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
