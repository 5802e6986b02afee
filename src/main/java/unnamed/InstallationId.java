/*
 * Gives each install a stable random id. The first call writes a random UUID string to a file
 * named INSTALLATION in the app's files directory. The file's text is then read once and cached in
 * a static field, and the class-level lock keeps simultaneous first calls from racing.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {
	private static String cachedId=null;

	// Returns a random id that is written to the app's files on first use
	public synchronized static String getInstallationId(Context context) {
		if (cachedId==null) {
			File fileInstallation=new File(context.getFilesDir(),"INSTALLATION");
			// I/O failures are rethrown unchecked and leave cachedId null, so a later call tries
			// again.
			try {
				if (!fileInstallation.exists())
					writeRandomUuid(fileInstallation);
				cachedId=readFileText(fileInstallation);
			}catch(Exception e) {throw new RuntimeException(e);}
		}
		return cachedId;
	}
	private static String readFileText(File file) throws IOException {
		RandomAccessFile f=new RandomAccessFile(file,"r");
		byte[] bytes=new byte[(int)f.length()];
		f.readFully(bytes);
		f.close();
		return new String(bytes);
	}

	private static void writeRandomUuid(File file) throws IOException {
		FileOutputStream outs=new FileOutputStream(file);
			outs.write(UUID.randomUUID().toString().getBytes());
			outs.close();
	}
}
