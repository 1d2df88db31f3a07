/*
 * Decides whether a landing page's HTML file and its inline resources are already stored locally,
 * and rewrites remote URLs in the HTML to local file URLs. searchLocal checks the HTML file and
 * then each inner URL under an "img" folder through FileUtil.isFileNeedDownload; if all are
 * present it answers LOCAL_FILE, otherwise it loads the shared LandingPageDownTh singleton with
 * the request and returns that downloader's result tagged REMOTE_FILE. replaceUrlToLocal applies a
 * remote-to-local map to the model's HTML and rewrites the file only when the text changed. The
 * public methods are synchronized on the single instance, so calls through it run one at a time.
 */
package com.jallatix.android.utility;

import com.jallatix.android.ad.request.ResponseAdJson;
import com.jallatix.android.download.LandingPageDownTh;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 落地页文件查找工具类
 * 
 */
public class LandingPageFileUtil {

    public static final String TAG = "LandingPageFileUtil";

    public static final String LOCAL_OR_REMOTE = "local_or_remote";
    public static final String LOCAL_FILE = "local";
    public static final String REMOTE_FILE = "remote";

    private static LandingPageFileUtil instance = null;

    private LandingPageFileUtil() {
    }

    public static synchronized LandingPageFileUtil getInstance() {
        if (instance == null) instance = new LandingPageFileUtil();
        return instance;
    }

    /**
     * Overwrites the file (append is false) with the UTF-8 bytes of html; returns false for null
     * arguments or any write failure and true otherwise.
     */
    private synchronized boolean writeFile(File file, String html) {
        // 将网页源码写入文件
        if (html == null) return false;
        if (file == null) return false;

        BufferedOutputStream out = null;
        try {
            // 输出流，不采用追加方式
            byte[] bytes = html.getBytes("UTF-8");
            FileOutputStream fos = new FileOutputStream(file.getAbsolutePath(), false);
            out = new BufferedOutputStream(fos);
            if (bytes != null) {
                // Bytes go one at a time into the buffered stream, which batches them before they
                // reach the file.
                for (byte b : bytes) {
                    out.write(b);
                }
                out.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                    out = null;
                }
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        return true;
    }
    /**
     * 将远端获取的网页源码中需要替换的远程url地址替换为本地地址
     */
    public synchronized boolean replaceUrlToLocal(File file, ResponseAdJson model, Map<String, String> files) {

        // Stays true, meaning nothing failed, when there is no file or model, when the file does
        // not exist, or when no key matched.
        boolean saved = true;
        String temp = null;

        // 远程没有正确返回网页源码
        if (file == null || model == null)
            return true;
        // 文件不存在
        if (!file.exists())
            return true;

        temp = model.totlaHtml;
        for (Map.Entry<String, String> entry : files.entrySet()) {
            model.totlaHtml = model.totlaHtml.replaceAll(entry.getKey().toString(),
                                                         "file:///" + entry.getValue().toString());
        }

        // Compares with the text saved before the loop so the file is written only when at least
        // one replacement happened.
        if (!temp.equals(model.totlaHtml)) {
            saved = writeFile(file, model.totlaHtml);
        }

        return saved;
    }

    /**
     * 查找文件：网页源码文件，网页源码中需要缓存的内链接文件
     * 
     * @return key:LandingPageFileUtil.LOCAL_OR_REMOTE，value：LOCAL_FILE 或 REMOTE_FILE
     */
    public synchronized Map<String, Object> searchLocal(File f,
                                                        File innerFileDir,
                                                        String lpgHtmlUrl,
                                                        ResponseAdJson lpgHtmlJson,
                                                        List<String> lpgInnerUrls) {

        Map<String, Object> searchInfo = null;
        boolean localExisted = true;

        // 获取查询的本地文件路径
        String localSavePath = null;
        // Files are looked up in an img subfolder of f, or of innerFileDir when f is null; the two
        // branches below differ only by this root.
        if (f != null) {
            localSavePath = f.getAbsolutePath() + File.separator + "img";
        } else {
            localSavePath = innerFileDir.getAbsolutePath() + File.separator + "img";
        }

        // 判断文件是否存在
        if (lpgHtmlUrl == null || lpgInnerUrls == null) {
            searchInfo = new HashMap<String, Object>();
            searchInfo.put(LandingPageFileUtil.LOCAL_OR_REMOTE,
                           LandingPageFileUtil.LOCAL_FILE);
            return searchInfo;
        }

        File[] innerFiles = new File[lpgInnerUrls.size()];

        /**
         * 查询本地不存在的文件，放入远程下载的队列中
         */
        if (f != null) {
            // The local name is the text after the last separator, so a URL ending in
            // a/b/page.html maps to img/page.html.
            String fullPathName = lpgHtmlUrl.substring(lpgHtmlUrl.lastIndexOf(File.separator) + 1);
            File html = new File(localSavePath, fullPathName);

            // html文件需要重新下载
            if (FileUtil.getInstance().isFileNeedDownload(html, lpgHtmlUrl)) {
                localExisted = false;
            }
            // html文件无需下载，继续检查内联文件
            else {
                // 远程url
                for (int i = 0, count = lpgInnerUrls.size(); i < count; i++) {
                    String innerUrl = lpgInnerUrls.get(i);
                    // Null or blank inner URLs are skipped and leave their slot in innerFiles
                    // null.
                    if (innerUrl == null || innerUrl.trim().equals("")) continue;

                    String temp = innerUrl.substring(innerUrl.lastIndexOf(File.separator) + 1);
                    innerFiles[i] = new File(localSavePath, temp);
                    if (FileUtil.getInstance().isFileNeedDownload(innerFiles[i], innerUrl)) {
                        localExisted = false;
                        // One missing inner file is enough to request the whole set from the
                        // remote side, so the rest are not checked.
                        break;
                    }
                }
            }
            // 本地文件存在，不需要去远端下载文件
            if (localExisted) {
                searchInfo = new HashMap<String, Object>();
                searchInfo.put(LandingPageFileUtil.LOCAL_OR_REMOTE,
                               LandingPageFileUtil.LOCAL_FILE);
                return searchInfo;
            }
        }
        else {
            String fullPathName = lpgHtmlUrl.substring(lpgHtmlUrl.lastIndexOf(File.separator) + 1);
            File html = new File(localSavePath, fullPathName);

            // html文件需要重新下载
            if (FileUtil.getInstance().isFileNeedDownload(html, lpgHtmlUrl)) {
                localExisted = false;
            }
            // html文件无需下载，继续检查内联文件
            else {
                // 远程url
                for (int i = 0, count = lpgInnerUrls.size(); i < count; i++) {
                    String innerUrl = lpgInnerUrls.get(i);
                    if (innerUrl == null || innerUrl.trim().equals("")) continue;

                    String temp = innerUrl.substring(innerUrl.lastIndexOf(File.separator) + 1);
                    innerFiles[i] = new File(localSavePath, temp);
                    if (FileUtil.getInstance().isFileNeedDownload(innerFiles[i], innerUrl)) {
                        localExisted = false;
                        break;
                    }
                }
            }
            // 本地文件存在，不需要去远端下载文件
            if (localExisted) {
                searchInfo = new HashMap<String, Object>();
                searchInfo.put(LandingPageFileUtil.LOCAL_OR_REMOTE,
                               LandingPageFileUtil.LOCAL_FILE);
                return searchInfo;
            }
        }

        // 本地文件不存在 ，向远程请求
        if (!localExisted) {
            // The downloader is a shared singleton configured through setters before downLpgFile
            // runs; synchronization here keeps two searchLocal calls on this instance from
            // interleaving those setters.
            LandingPageDownTh downTh = LandingPageDownTh.getInstance();
            downTh.setLocalSavePath(localSavePath);
            downTh.setLpgHtmlJson(lpgHtmlJson);
            downTh.setLpgHtmlUrl(lpgHtmlUrl);
            downTh.setLpgInnerFileNames(new ArrayList<String>());
            downTh.setLpgInnerUrls(lpgInnerUrls);
            // The map returned by the download is reused as the answer, with LOCAL_OR_REMOTE added
            // as REMOTE_FILE.
            searchInfo = downTh.downLpgFile();
            searchInfo.put(LandingPageFileUtil.LOCAL_OR_REMOTE,
                           LandingPageFileUtil.REMOTE_FILE);
        }
        return searchInfo;
    }
}
