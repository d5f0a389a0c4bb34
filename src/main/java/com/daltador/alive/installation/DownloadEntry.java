/*
 * Tracks the stored state of one product download: its state code, byte offset, file position,
 * length, resume token, file scheme JSON and 60-byte header, plus runtime-only links to the
 * product, account environment and running task. State changes are mirrored into the product's
 * ProductAction so progress and actions can be published to observers. The scheme is parsed lazily
 * into FileEntry records, and together with the header these give skip(), the byte count a file
 * request jumps over to resume. prepare() drops saved progress when the media directory has gone.
 */
package com.daltador.alive.installation;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.installation.FileEntry;
import com.daltador.alive.common.installation.Header;
import com.daltador.alive.common.installation.IDownloadEntry;
import com.daltador.alive.common.installation.ProductAction;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.products.Product;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadEntry implements IDownloadEntry
{
	/**
	 * Stored state codes; getProductAction folds both wait states into EProductAction.WAIT, and
	 * COMPLETED, like any unknown code, into NONE.
	 */
	public static final int INSTALLATION = 1;
	public static final int COMPLETED = 2;
	public static final int PAUSE = 3;
	public static final int UNINSTALLING = 4;
	public static final int WAIT_UNINSTALLING = 5;
	public static final int WAIT_INSTALLATION = 6;
	
	// available parameters
	
	private int _id;
	/**
	 * Progress counters are volatile so a write from one thread is visible to other threads
	 * reading progress without locking.
	 */
	private volatile int _offset;
	private volatile int _position;
	private volatile int _length;
	private int _state;
	private String _scheme = "";
	private String _fileToken = "";
	/**
	 * Raw header bytes; parseHeader accepts only exactly 60 of them.
	 */
	private byte[] _header = new byte[0];
	private long _timeStamp;
	
	// computed parameters
	
	private List<FileEntry> _files;
	
	// non storable
	
	private IProduct _product;
	private IHPAccountEnvironment _environment;
	private Future<?> _task;
	private File  _mediaDirectory;
	private File  _mediaLibrary;
	private File  _databaseDirectory;
	
	public DownloadEntry(File mediaLibrary)
	{
		_mediaLibrary = mediaLibrary;
	}
	
	/**
	 * setProduct runs before setState, so the product's action first gets NONE from the default
	 * state 0 and is then updated by setState.
	 */
	public DownloadEntry(IHPAccountEnvironment environment, IProduct product, int state, File mediaLibrary)
	{
		this(mediaLibrary);
		_environment = environment;
		setProduct(product);
		setState(state);
	}
	
	@Override
	public int getId()
	{
		return _id;
	}
	
	@Override
	public void setId(int id)
	{
		_id = id;
	}
	
	@Override
	public int getState()
	{
		return _state;
	}
	
	/**
	 * Mirrors the new state into the product's action when a product is attached; before that only
	 * the field changes.
	 */
	public void setState(int value)
	{
		_state = value;
		if (_product != null)
		{
			EProductAction action = getProductAction();
			ProductAction productAction = getProduct().getAction();
			productAction.setState(action);
		}
	}
	
	@Override
	public byte[] getHeader()
	{
		return _header;
	}
	
	public void setHeader(byte[] header)
	{
		_header = header;
	}
	
	public EProductAction getProductAction()
	{
		return getProductAction(getState());
	}
	
	private static EProductAction getProductAction(int state)
	{
		switch (state)
		{
			case INSTALLATION:
				return EProductAction.INSTALLATION;
			case PAUSE:
				return EProductAction.PAUSE;
			case UNINSTALLING:
				return EProductAction.UNINSTALLING;
			case WAIT_INSTALLATION:
			case WAIT_UNINSTALLING:
				return EProductAction.WAIT;
		}
		return EProductAction.NONE;
	}
	
	@Override
	public int getOffset()
	{
		return _offset;
	}
	
	@Override
	public void setOffset(int value)
	{
		_offset = value;
	}
	
	@Override
	public int getPosition()
	{
		return _position;
	}
	
	@Override
	public void setPosition(int value)
	{
		_position = value;
	}
	
	@Override
	public int getLength()
	{
		return _length;
	}
	
	@Override
	public void setLength(int value)
	{
		_length = value;
	}
	
	@Override
	public String getProductNotation()
	{
		return _product.toString();
	}
	
	/**
	 * Rebuilds the product from its JSON form; on malformed JSON the error is logged and the
	 * current product is kept.
	 */
	public void setProductNotation(String value)
	{
		try
		{
			JSONObject json = new JSONObject(value);
			Product product = new Product(json);
			setProduct(product);
		}
		catch (JSONException e)
		{
			LogWriter.e(e);
		}
	}
	
	@Override
	public IProduct getProduct()
	{
		return _product;
	}
	
	/**
	 * The product must be non-null. Pushes the current state and offset into its action and takes
	 * the length from the product size, narrowed to int.
	 */
	public void setProduct(IProduct products)
	{
		_product = products;
		ProductAction action = products.getAction();
		action.setState(getProductAction());
		action.setOffset(getOffset());
		setLength((int) products.getSize());
	}
	
	@Override
	public String getScheme()
	{
		return _scheme;
	}
	
	/**
	 * Clears the parsed file list so the next getFiles call parses the new scheme.
	 */
	@Override
	public void setScheme(String value)
	{
		_scheme = value;
		_files = null;
	}
	
	@Override
	public String getFileToken()
	{
		return _fileToken;
	}
	
	@Override
	public void setFileToken(String value)
	{
		_fileToken = value;
	}
	
	@Override
	public String getProductId()
	{
		return getProduct().getProductId();
	}
	
	@Override
	public long getTimeStamp()
	{
		return _timeStamp;
	}
	
	public void setTimeStamp(long timeStamp)
	{
		_timeStamp = timeStamp;
	}
	
	/**
	 * Returns the entry to a from-scratch download: counters zeroed, token and scheme emptied,
	 * which also drops the cached file list.
	 */
	private void reset()
	{
		setOffset(0);
		setPosition(0);
		setLength(0);
		setFileToken("");
		setScheme("");
	}
	
	/**
	 * Cached after the first call as mediaLibrary/productId, so a product must be set by then, and
	 * later product changes don't move it.
	 */
	public File getMediaDirectory()
	{
		if (_mediaDirectory == null)
		{
			_mediaDirectory = new File(_mediaLibrary, getProductId());
		}
		return _mediaDirectory;
	}
	
	/**
	 * Same caching as getMediaDirectory, but under the user database catalog resolved through the
	 * application context; needs the environment passed to the four-argument constructor.
	 */
	public File getDatabaseDirectory()
	{
		if (_databaseDirectory == null)
		{
			File userDatabaseCatalog = ContextHelper.getApplication()
					.getDatabasePath(_environment.getPathProvider().getUserDatabaseCatalog().getPath());
			_databaseDirectory = new File(userDatabaseCatalog, getProductId());
		}
		return _databaseDirectory;
	}
	
	/**
	 * Saved progress without its media directory can't be resumed, so the entry falls back to a
	 * fresh start; with offset 0 nothing is checked.
	 */
	public void prepare()
	{
		if (getOffset() > 0 && !getMediaDirectory().exists())
		{
			reset();
		}
	}
	
	public Future<?> getTask()
	{
		return _task;
	}
	
	public void setTask(Future<?> task)
	{
		_task = task;
	}
	
	/**
	 * Reports progress against the stored length; see getProgressValue for the completed case.
	 */
	public void publishProgress()
	{
		getProduct().getAction().publishProgress(getProgressValue(), _length);
	}
	
	/**
	 * A null new state publishes nothing.
	 */
	public void publishAction()
	{
		ProductAction action = getProduct().getAction();
		EProductAction actionType = action.getNewState();
		if (actionType != null)
		{
			action.publishAction(actionType);
		}
	}
	
	/**
	 * Completed entries report -1 instead of their offset: offset 500 gives 500 while installing
	 * and -1 once COMPLETED.
	 */
	private int getProgressValue()
	{
		return getState() != COMPLETED ? _offset : -1;
	}
	
	/**
	 * No-op without a task; cancel(true) may interrupt a thread already running it.
	 */
	public void cancel()
	{
		if (_task != null)
		{
			_task.cancel(true);
		}
	}
	
	/**
	 * Parses lazily; a failed parse leaves the field null, so each later call parses again.
	 */
	public List<FileEntry> getFiles()
	{
		if (_files == null)
		{
			_files = getFiles(getScheme());
		}
		return _files;
	}
	
	/**
	 * Returns null when the scheme isn't a JSON array, which getFilesOffset treats as no files.
	 */
	private static List<FileEntry> getFiles(String scheme)
	{
		JSONArray array;
		try
		{
			array = new JSONArray(scheme);
			LogWriter.d("scheme is parsed");
		}
		catch (JSONException e)
		{
			return null;
		}
		
		return JsonHelper.getFromArray(array, FileEntry.JSON_CREATOR);
	}
	
	/**
	 * Sums the sizes of scheme files from index position down to 0: position 1 with sizes 100 and
	 * 200 gives 300. Position 0 or below gives 0, as does a missing file list.
	 */
	public int getFilesOffset()
	{
		int i = getPosition();
		if (i <= 0)
			return 0;
		List<FileEntry> files = getFiles();
		int offset = 0;
		if (files != null && files.size() >= i)
		{
			while (i >= 0)
			{
				offset += files.get(i).getSize();
				i--;
			}
		}
		return offset;
	}
	
	public Header parseHeader()
	{
		byte[] data = getHeader();
		return data == null || data.length != 60 ? null : new Header(data);
	}
	
	@Override
	public String getFile()
	{
		return getProduct().getFile();
	}
	
	/**
	 * Bytes to skip on resume: file sizes up to position plus the header's scheme start and
	 * length. Continuing the getFilesOffset example with SchemeStart 60 and SchemeLength 40 gives
	 * 400; no valid header gives 0.
	 */
	@Override
	public int skip()
	{
		Header header = parseHeader();
		if (header == null)
			return 0;
		return getFilesOffset() + header.SchemeStart + header.SchemeLength;
	}
}
