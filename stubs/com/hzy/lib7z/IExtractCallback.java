// Stand-in for the native 7z library's callback (com.hzy:libp7zip is not served): the events
// that Z7Extractor reports.
package com.hzy.lib7z;

public interface IExtractCallback {
    void onStart();

    void onGetFileNum(int fileNum);

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
