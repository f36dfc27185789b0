package app.data.entity;

/**
 * One row of the points record (command 11104): when, how many points, and what kind of gain or
 * spend.
 */
public class TypedItem {
    public String time;
    public String score;
    public String type;

    public String getTime() {
        return time;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }
}
