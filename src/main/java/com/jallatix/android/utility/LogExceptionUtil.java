/*
 * Writes an exception's stack trace to logcat as one error entry, framed by info-level begin and
 * end lines that carry the tag. The single instance synchronizes logExcep, so traces logged
 * through it do not interleave with each other.
 */
package com.jallatix.android.utility;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Log 打印异常信息
 * 
 */
public class LogExceptionUtil {

    private static LogExceptionUtil instance = null;

    private LogExceptionUtil() {
    }

    public static synchronized LogExceptionUtil getInstance() {
        if (instance == null)
            instance = new LogExceptionUtil();
        return instance;
    }

    /**
     * 打印异常堆栈，mark 为空时使用默认标签
     */
    public synchronized void logExcep(String mark, Exception excep) {
        // A null or whitespace-only mark, such as "  ", becomes the default tag.
        mark = (mark == null || mark.trim().equals("") ? "LogExceptionUtil"
                : mark);
        Log.i(mark, "=====" + mark + ",异常信息begin=======");
        // A null exception still produces the begin and end lines, with an error entry between
        // them.
        if (excep == null) {
            Log.e(mark, "excep参数为Null !");
        } else {
            ByteArrayOutputStream baos = null;
            PrintStream ps = null;
            try {
                // printStackTrace writes into an in-memory buffer so the whole trace reaches Log.e
                // as one string.
                baos = new ByteArrayOutputStream();
                ps = new PrintStream(baos);
                excep.printStackTrace(ps);
                Log.e(mark, baos.toString());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (ps != null) {
                    try {
                        ps.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        Log.i(mark, "=====" + mark + ",异常信息end=======");
    }
}
