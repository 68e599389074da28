/*
 * An almanac list row holder built with no item view; bind casts the item to a tab item and then
 * calls updateInfo with no arguments.
 */
package com.fennovel.kmwnl.module.almanac.adapter.viewholder;

import com.fennovel.kmwnl.module.almanac.adapter.AlmanacTabAdapter;

public class AlmanacInfoViewHolder extends AlmanacTabAdapter.BaseAlmanacViewHolder {

    protected AlmanacInfoViewHolder() {
        super(null);
    }

    @Override
    public void bind(Object data, int position) {
        AlmanacTabAdapter.TabItem almanacItem = (AlmanacTabAdapter.TabItem) data;
        updateInfo();
    }

    public void updateInfo() {
        throw null;
    }
}
