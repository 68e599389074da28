// Stand-in for the Baidu content (CPU) news SDK (not served): the article page font size.
package com.baidu.mobads.nativecpu;

public enum CpuLpFontSize {
    REGULAR
}
