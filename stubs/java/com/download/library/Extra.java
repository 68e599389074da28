// Stand-in for AgentWeb's Downloader library (not served): the extra facts of a download (none kept).
package com.download.library;

public class Extra {
}
