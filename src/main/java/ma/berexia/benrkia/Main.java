/*
 * Treats the first argument as the output directory and each later one as a workbook, giving each
 * workbook its own subdirectory there. Every conversion is queued on one worker thread and shares
 * the one converter and the one result list. The main thread reads that list only after the
 * executor has shut down and every queued task has ended.
 */
package ma.berexia.benrkia;

import static ma.berexia.benrkia.metadata.Common.XLSX_EXTENSION;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ma.berexia.benrkia.helpers.AsyncConverter;
import ma.berexia.benrkia.helpers.Converter;
import ma.berexia.benrkia.helpers.XLSXConverter;

/**
 * Converts each workbook into OUT/(file name less .xlsx)/(sheet name).csv and prints each CSV's
 * path; one thread runs them all, as the one Parser is not thread-safe.
 */
public class Main {

    public static void main(String[] args) throws InterruptedException {
        // A run needs the output directory and at least one workbook; otherwise it stops with exit
        // status 2.
        if (args.length < 2) {
            System.err.println("usage: java ma.berexia.benrkia.Main OUT BOOK.xlsx [MORE.xlsx ...]");
            System.exit(2);
        }
        List<String> written = new ArrayList<>();
        Converter converter = new XLSXConverter();
        // With a single thread, the tasks run one after another, so the plain ArrayList is only
        // ever added to from that thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        for (int i = 1; i < args.length; i++) {
            String name = Paths.get(args[i]).getFileName().toString();
            // "data.xlsx" becomes the directory "data"; a name without the extension, such as
            // "data.xls", is used unchanged.
            if (name.endsWith(XLSX_EXTENSION)) {
                name = name.substring(0, name.length() - XLSX_EXTENSION.length());
            }
            executor.execute(AsyncConverter.apply(written, converter, args[i], Paths.get(args[0], name).toString()));
        }
        executor.shutdown();
        // A timeout of Long.MAX_VALUE nanoseconds waits, in effect, until every queued task ends.
        executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
        written.forEach(System.out::println);
    }
}
