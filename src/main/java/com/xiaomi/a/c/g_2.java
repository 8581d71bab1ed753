/*
 * Keeps running totals for records in a text file, guarded by an exclusive lock on a sibling
 * "<path>.lock" file. Each line is "key%%%value": the key joins a record's e, f, g and a fields
 * with '#', and the value is its b_4 and c fields as "b_4#c". Writing loads the whole file into a
 * map, adds each incoming record's pair to the stored pair for its key, and rewrites the file.
 * Reading parses valid lines back into records and returns what each one's b() yields. Both public
 * paths take the same lock, and the private helpers c and the map writer rely on the caller
 * holding it.
 */
package com.xiaomi.a.c;

import android.text.TextUtils;

import com.xiaomi.a.a.c;
import com.xiaomi.a.a.d;
import com.xiaomi.channel.commonutils.logger.b;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class g_2
{
    /**
     * Builds the key stored before "%%%"; for example e=1, f="x", g=2, a=3 gives "1#x#2#3", which
     * d splits back into four fields.
     */
    public static String a(c record) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(record.e);
        String str = "#";
        keyBuilder.append(str);
        keyBuilder.append(record.f);
        keyBuilder.append(str);
        keyBuilder.append(record.g);
        keyBuilder.append(str);
        keyBuilder.append(record.a);
        return keyBuilder.toString();
    }

    /**
     * 读取文件
     */
    public static List<String> a(String path)
    {
        // An empty path or a missing file returns an empty list without taking the lock.
        List<String> records = new ArrayList<>();
        if ((!TextUtils.isEmpty(path)) && (new File(path).exists()))
        {
            File lockFile = null;
            RandomAccessFile randomAccessFile = null;
            FileLock fileLock = null;
            BufferedReader reader = null;

            try
            {
                lockFile = new File(path + ".lock");
                com.xiaomi.push.c.b(lockFile);

                randomAccessFile = new RandomAccessFile(lockFile, "rw");
                // Blocks until the exclusive lock is granted, so a concurrent locked write cannot
                // rewrite the file in the middle of this read.
                fileLock = randomAccessFile.getChannel().lock();
                reader = new BufferedReader(new FileReader(path));


                String temLine;
                while ((temLine = reader.readLine()) != null)
                {
                    String[] splitResults = temLine.split("%%%");
                    // Lines without "%%%", or with an empty key or value, are skipped.
                    if ((splitResults.length >= 2) && (!TextUtils.isEmpty(splitResults[0])) && (!TextUtils.isEmpty(splitResults[1])))
                    {
                        c buildRecord = d(splitResults[0]);
                        long[] arrayOfLong;
                        // A key that d cannot parse, or a value that b cannot parse as numbers,
                        // drops the line; a value with fewer than two '#' parts parses as 0#0 and
                        // is still kept.
                        if ((buildRecord != null) && ((arrayOfLong = b(splitResults[1])) != null)) {
                            buildRecord.b_4 = arrayOfLong[0];
                            buildRecord.c = arrayOfLong[1];
                        }else {
                            buildRecord = null;
                        }

                        if (buildRecord != null) {
                            // The list holds what b() returns for each rebuilt record, not the raw
                            // lines.
                            records.add(buildRecord.b());
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure stops reading, and the entries already collected are still returned.
                b.a(e);
            }
            finally
            {
                // The lock is released before the channel is closed. The lock file is kept so that
                // every caller locks the same file.
                if ((fileLock != null) && (fileLock.isValid())) {
                    try
                    {
                        fileLock.release();
                    }
                    catch (IOException e)
                    {
                        b.a(e);
                    }
                }

                com.xiaomi.push.c.a(randomAccessFile);
                com.xiaomi.push.c.a(reader);
            }

        }

        return records;
    }

    /**
     * 写入数据到文件中
     */
    private static void a(String path, HashMap<String, String> map)
    {
        // A null or empty map leaves the existing file untouched instead of emptying it.
        if (!TextUtils.isEmpty(path)) {
            if ((map != null) && (map.size() != 0))
            {
                File file = new File(path);
                BufferedWriter writer = null;
                if (file.exists()) {
                    // The old file is deleted before writing, so the whole file is replaced; if
                    // writing fails partway, only the lines written so far remain.
                    file.delete();
                }

                try {
                    writer = new BufferedWriter(new FileWriter(file));
                    // HashMap iteration order is unspecified, so the order of lines in the file
                    // can change from one write to the next.
                    Iterator keyIterator = map.keySet().iterator();


                    while (keyIterator.hasNext())
                    {

                        String str2 = (String)keyIterator.next();
                        writer.write(str2 + "%%%" + (String)map.get(str2));
                        writer.newLine();
                    }

                }catch (Exception e) {

                    b.a(e);
                }finally {
                    com.xiaomi.push.c.a(writer);
                }
            }
        }

    }

    /**
     * 写入数据
     */
    public static void a(String path, d[] records)
    {
        // An empty array or an empty path does nothing; the lock is held across the read, merge
        // and rewrite, so this cycle is not interleaved with another locked read or write.
        if ((records.length > 0) && (!TextUtils.isEmpty(path)))
        {
            FileLock fileLock = null;
            RandomAccessFile randomAccessFile = null;
            try
            {
                File lockFile = new File(path + ".lock");
                com.xiaomi.push.c.b(lockFile);

                randomAccessFile = new RandomAccessFile(lockFile, "rw");
                fileLock = randomAccessFile.getChannel().lock();
                HashMap map = c(path);
                int count = records.length;
                for (int j = 0; j < count; j++)
                {
                    d perfRecord = records[j];

                    if (perfRecord != null)
                    {
                        String str = a((c)perfRecord);
                        long l1 = ((c)perfRecord).b_4;
                        long l2 = ((c)perfRecord).c;
                        // Records with an empty key, b_4 not above zero, or c below zero are
                        // ignored.
                        if ((!TextUtils.isEmpty(str)) && (l1 > 0L) && (l2 >= 0L))
                        {
                            StringBuilder valueBuilder = new StringBuilder();
                            String mapString = (String)map.get(str);
                            // No stored total exists yet, so the record's own pair becomes the
                            // value.
                            if (TextUtils.isEmpty(mapString))
                            {
                                valueBuilder.append(l1);
                                valueBuilder.append("#");
                                valueBuilder.append(l2);
                            }
                            else
                            {
                                valueBuilder = new StringBuilder();
                                long[] arrayOfLong = b(mapString);
                                // A stored value that does not parse, or whose first part is not
                                // positive or whose second part is negative, is replaced by the
                                // record's pair instead of added to.
                                if ((arrayOfLong == null) || (arrayOfLong[0] <= 0L) || (arrayOfLong[1] < 0L))
                                {
                                    valueBuilder.append(l1);
                                    valueBuilder.append("#");
                                }
                                else
                                {
                                    // For example, stored "3#40" plus a record with b_4=2 and c=10
                                    // stores "5#50"; records that repeat a key within one call
                                    // also accumulate, since the map is updated in place.
                                    l1 += arrayOfLong[0];
                                    l2 += arrayOfLong[1];
                                    valueBuilder.append(l1);
                                    valueBuilder.append("#");
                                }
                                valueBuilder.append(l2);
                            }
                            map.put(str, valueBuilder.toString());
                        }
                    }
                }
                a(path, map);
            }catch (Throwable e) {
                // Any throwable from locking, reading or merging is caught here and only passed to
                // b.c with a fixed message, so the caller cannot tell whether the totals were
                // saved.
                b.c("failed to write perf to file ");
            }finally {

                if ((fileLock != null) && (fileLock.isValid())) {
                    try {
                        fileLock.release();
                    }catch (IOException releaseException) {
                        b.a(releaseException);
                    }
                }

                com.xiaomi.push.c.a(randomAccessFile);
            }

        }

    }

    /**
     * Parses "first#second" into two longs, trimming each part; for example "5# 50" gives {5, 50}.
     * Fewer than two parts returns {0, 0}, and a null value or a non-numeric part returns null.
     */
    private static long[] b(String value)
    {
        long[] arrayOfLong = { 0L, 0L };
        try
        {
            String[] arrayOfString = value.split("#");
            if (arrayOfString.length >= 2)
            {
                arrayOfLong[0] = Long.parseLong(arrayOfString[0].trim());
                arrayOfLong[1] = Long.parseLong(arrayOfString[1].trim());
            }
            return arrayOfLong;
        }
        catch (Exception e)
        {
            b.a(e);
        }
        return null;
    }

    /**
     * 读取文件转换到 map
     */
    private static HashMap<String, String> c(String path)
    {
        // Reads key-value lines without locking, so callers must already hold the lock; a key
        // repeated in the file keeps its last value.
        HashMap map = new HashMap();
        if ((!TextUtils.isEmpty(path)) && (new File(path).exists()))
        {
            BufferedReader reader = null;
            try
            {
                reader = new BufferedReader(new FileReader(path));
                Object key = null;

                String temLine;
                while ((temLine = reader.readLine()) != null)
                {
                    String[] spilterResult = temLine.split("%%%");
                    if ((spilterResult.length >= 2) && (!TextUtils.isEmpty(spilterResult[0])) && (!TextUtils.isEmpty(spilterResult[1]))) {
                        key = spilterResult[0];
                        map.put(key, spilterResult[1]);
                    }
                }
            }catch (Exception e) {
                // A read error keeps the entries loaded so far.
                b.a(e);
            }finally {
                com.xiaomi.push.c.a(reader);
            }
        }
        return map;
    }
    /**
     * Reverses the key builder: it needs at least four non-empty '#' parts, parses e, g and a as
     * ints and keeps f as text, and returns null when any check or parse fails; parts beyond the
     * fourth are ignored.
     */
    private static c d(String key)
    {
        c buildRecord = null;
        try
        {
            String[] arrayOfString;
            if (TextUtils.isEmpty(key)) {
                arrayOfString = null;
            }else {

                arrayOfString = key.split("#");
            }

            if ((arrayOfString == null) || (arrayOfString.length < 4) || (TextUtils.isEmpty(arrayOfString[0])) || (TextUtils.isEmpty(arrayOfString[1])) || (TextUtils.isEmpty(arrayOfString[2])) || (TextUtils.isEmpty(arrayOfString[3]))) {
                return null;
            }
            buildRecord = new c();
            buildRecord.e = Integer.parseInt(arrayOfString[0]);
            buildRecord.f = arrayOfString[1];
            buildRecord.g = Integer.parseInt(arrayOfString[2]);
            buildRecord.a = Integer.parseInt(arrayOfString[3]);
        }
        catch (Exception e)
        {
            b.c("parse per key error");
            buildRecord = null;
        }
        return buildRecord;
    }
}
