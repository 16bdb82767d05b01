/*
 * Callback that receives the position of the item that was clicked.
 */
package com.mivorio.dev706873.app789348;

public interface ItemClickListener {
    void onItemClick(int index);
}
