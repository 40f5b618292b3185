package com.bs.fs;

import java.util.HashMap;

/**
 * One row read by Fsdb: its Id, and the value of every column under the column's name.
 */
public class Tobject {

    private String id;
    private HashMap<String, Object> value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HashMap<String, Object> getValue() {
        return value;
    }

    public void setValue(HashMap<String, Object> value) {
        this.value = value;
    }
}
