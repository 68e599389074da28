// Stand-in for the Baidu content (CPU) news SDK (not served): one news or ad item (NativeCPUManager makes placeholder ones).
package com.baidu.mobads.nativecpu;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    List<String> getImageUrls();

    void handleClick(View view);
}
