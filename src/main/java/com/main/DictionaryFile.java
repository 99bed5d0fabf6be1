/*
 * Keeps a word-frequency list in txt.txt inside the app's external "dic" directory. readWords
 * first seeds that file from the raw resource when it is missing, then parses each " word =
 * frequency" entry into a DItem. writeWords overwrites the file with the given list in that same
 * format, so the writer and the splitting in readWords must change together.
 */
package com.main;

import android.content.Context;
import android.util.Log;

import com.belrovio.R;
import com.main.dixidroid.searcherlibrary.DItem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DictionaryFile {
    public static void writeWords(Context context, List<DItem> words) throws IOException {
        File file = new File(context.getExternalFilesDir("dic"), "txt.txt");
        if(!file.exists()){
            // If the file cannot be created, nothing is written and the call returns without
            // error.
            if (!file.createNewFile()) return;
        }
        // FileWriter truncates the file. Each entry is written as " word = frequency" with no
        // newline, so all entries share one line. The reader splits them apart again.
            BufferedWriter writer = new BufferedWriter(new FileWriter(file));
            for(DItem item : words){
                writer.write(" " + item.getWord() + " = " + item.getFrequency());
            }
            writer.close();
    }
    public static List<DItem> readWords(Context context) throws IOException {
        ArrayList<String> freqLines = new ArrayList<>();
        File file = new File(context.getExternalFilesDir("dic"), "txt.txt");
        if(!file.exists()){
            copyRawDictionary(context);
        }
        BufferedReader reader = new BufferedReader(new FileReader(file));
        String line;
        ArrayList<DItem> freqItems = new ArrayList<DItem>();
        while ((line =reader.readLine()) != null) {
            freqLines.add(line);
        }
        reader.close();

        for(String freqLine : freqLines){
            // Inserts a line break wherever a digit is followed by spaces and a word character,
            // splitting one written line into entries; e.g. " cat = 5.0 dog = 3.0" becomes " cat =
            // 5.0" and "dog = 3.0".
            String splitLine = freqLine.replaceAll("(\\d)\\s+(\\w)", "$1\n$2");
            String[] pieces = splitLine.split("\n");
            for(int i = 0; i < pieces.length; i++){
                if(pieces[i].contains(" = ")){
                    String[] parts = pieces[i].split(" = ");
                    // Pieces with nothing after " = " are skipped, and an entry whose frequency
                    // does not parse as a float is dropped by the catch below.
                    if(parts.length >= 2){
                        try{
                            // The writer puts a space before each entry, so the word is trimmed.
                            freqItems.add(new DItem(parts[0].trim(), Float.parseFloat(parts[1])));
                        }catch (Exception e) {
                            Log.d("d", "d");
                        }
                    }
                }
            }


        }
        return freqItems;
    }

    /**
     * createNewFile returns false when the file already exists, so the raw resource is copied only
     * into a newly created file and an existing dictionary is kept.
     */
    public static void copyRawDictionary(Context context) throws IOException {
        File fileSrc = new File(context.getExternalFilesDir("dic"), "txt.txt");
        if (!fileSrc.createNewFile())
            return;

        InputStream in = context.getResources().openRawResource(R.raw.txt);
        FileOutputStream out = new FileOutputStream(fileSrc);
        byte[] buff = new byte[1024];
        int read;
        try {
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
