package ui;

/** Told which tab of a TabLayoutView became selected. */
public interface TabSelectionListener {
    void onTabSelected(int index);
}
