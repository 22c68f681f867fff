package com.telnetra.announce.flow;

import java.util.List;

/**
 * Told the positions of the checked tags after each tap.
 */
public interface OnTagSelectListener {

    /**
     * The list holds positions in ascending order and is empty once nothing is checked.
     */
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
