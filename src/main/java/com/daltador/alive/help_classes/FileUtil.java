/*
 * Static file helpers that turn path strings into File objects and read a whole text file into one
 * string. They return empty results instead of throwing: an empty list for null input, and an
 * empty string for a directory or a missing file.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.StringHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

	private FileUtil() {};
	
	
	/**
	 * Convert String to File
	 * @param objects Object to convert to files
	 * @return converted files
	 */
	public static List<File> toFiles(Iterable<String> objects) {
		
		if(objects == null) {
			return new ArrayList<>();
		}
		
		List<File> files = new ArrayList<>(); 
		
		for(String file : objects) {
			// Entries that StringHelper treats as empty are skipped, so the list can be shorter
			// than the input.
			if(!StringHelper.isEmpty(file)) {
				files.add(new File(file));
			}
		}
		
		return files;
	}
	
	/**
	 * Return reading sdcard file
	 * @param uri path to sdcard file
	 * @return reading sdcard file
	 */
	public static String readSdcardFile(String uri){
				
		File file = new File(uri);
		
		if(file.isDirectory()) {
			return "";
		}
		
        String str = "";
        
        InputStream inputStream = null;
		BufferedReader buffreader = null;
		InputStreamReader inputreader = null;
		
        try {
            inputStream = new FileInputStream(file);
            // Without a charset argument, InputStreamReader decodes with the platform default.
            inputreader = new InputStreamReader(inputStream);
			buffreader = new BufferedReader(inputreader);
            
            String line;
            while(( line = buffreader.readLine()) != null) {
            	// readLine strips line endings, and each line, the last one included, gets "\n"
            	// back. So "a\r\nb" reads as "a\nb\n". An IOException midway returns the text read
            	// so far.
            	str = str + line + "\n";
            }
            
        } catch(FileNotFoundException e) {
        } catch(IOException e) {
        } finally {
        
        	// Each stream in the chain is closed separately. Closing an already closed java.io
        	// stream has no effect.
        	try {
        		if(inputStream != null)
        			inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        	
        	try {
        		if(inputreader != null)
        			inputreader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        	
        	try {
        		if(buffreader != null)
        			buffreader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        	
        }
        
        return str;
	}
}
