/*
 * Runs a four-step hotel search on a phone: the user picks a country, then a state for US or
 * Canada, then types a city, and the app fetches matching hotels over HTTP and offers details on
 * one of them. Each screen is built on first use by a get_ method and kept in a field.
 * commandAction moves between screens by comparing the current screen and command by identity. For
 * network work it sets the connection field, shows a waiting screen and starts a thread whose
 * run() downloads a tag-delimited text body into hotels or hotelData, then shows the results or
 * details screen. The country, state and city fields set in earlier steps feed the query strings
 * of both requests.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Gauge;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * A MIDlet that is its own command listener for every form and its own Runnable for the background
 * downloads.
 */
public class SurfyHotels extends MIDlet 
			implements CommandListener, Runnable {

    private void initialize() {
        // Shows the country step. Because the forms are cached, calling this again after a pause
        // returns to step 1 with the earlier choices still selected.
        Display.getDisplay(this).setCurrent(get_countryForm());
    }

    public void commandAction(Command command, Displayable displayable) {
		// Dispatches on which form is showing. In every branch Exit clears the screen, calls
		// destroyApp and then notifyDestroyed, which ends the MIDlet.
		if (displayable == cityForm) {
			if (command == exit) {
				Display.getDisplay(this).setCurrent(null);
				destroyApp(true);
				notifyDestroyed();
			} else if (command == next) {
				// The city is only trimmed, so an empty field still starts a search with an empty
				// city value.
				eCity = cityField.getString().trim();
				// Read by run(), which starts once the waiting screen is set, so that its results
				// screen comes after it.
				connection = G_CITY_CODES;
				Display.getDisplay(this).setCurrent(get_waitingForm());
				// Each request runs on a new thread so the HTTP read does not block the UI event
				// thread, which keeps the gauge animating.
				new Thread(this).start();
			}
		} else if (displayable == countryForm) {
			if (command == exit) {
				Display.getDisplay(this).setCurrent(null);
				destroyApp(true);
				notifyDestroyed();
			} else if (command == next) {
				selCountry = countryGroup.getString( countryGroup.getSelectedIndex() );
				// The last two characters of the chosen entry are taken as the country code, and
				// the last five characters are removed to leave the display name. For an
				// 11-character entry, country is characters 9 and 10 and selCountry is characters
				// 0 to 5.
				country = selCountry.substring(selCountry.length()-2);
				selCountry = selCountry.substring(0,selCountry.length()-5);
				Display.getDisplay(this).setCurrent(get_stateForm());
				// Cleared first so revisiting this step does not append the states twice.
				// Countries other than US and CA get an empty state list.
				get_stateGroup().deleteAll();
				if (country.equals("US")) {
					for(int i=0;i<Constants.US_STATES.length;i++){
						get_stateGroup().append(Constants.US_STATES[i], null);
					}
				}else if (country.equals("CA")) {
					for(int i=0;i<Constants.CA_STATES.length;i++){
						get_stateGroup().append(Constants.CA_STATES[i], null);
					}
				}				
			}
		} else if (displayable == resultsForm) {
			if (command == exit) {
				Display.getDisplay(this).setCurrent(null);
				destroyApp(true);
				notifyDestroyed();
			} else if (command == moreInfo && resultsGroup.getSelectedIndex() != -1) {
				connection = G_HOTEL_DATA;
				// The hotel's displayed name is what run() sends as the hotel parameter.
				selHotel = resultsGroup.getString(resultsGroup.getSelectedIndex());
				Display.getDisplay(this).setCurrent(get_waitingForm());
				new Thread(this).start();
			}
		} else if (displayable == stateForm) {
			if (command == exit) {
				Display.getDisplay(this).setCurrent(null);
				destroyApp(true);
				notifyDestroyed();
			} else if (command == next) {
				// Only US and CA have a state list. For other countries selState keeps whatever it
				// held before, which is "" if no state was ever chosen.
				if(country.equals("US") || country.equals("CA")) {
					String s = stateGroup.getString(stateGroup.getSelectedIndex());
					// The last two characters of the state entry are used as the state code in the
					// query.
					selState = s.substring(s.length()-2);
				}
				Display.getDisplay(this).setCurrent(get_cityForm());
			}
		} else if (displayable == moreInfoForm) {
			if (command == exit) {
				Display.getDisplay(this).setCurrent(null);
				destroyApp(true);
				notifyDestroyed();
			} else if (command == back) {
				// The info items read hotelData only when first created, so the details screen is
				// built anew for the next hotel.
				moreInfoForm.deleteAll();
				moreInfoForm = null;
				nameInfo = address = cityInfo = stateInfo = countryInfo = lowRateInfo = highRateInfo = webSiteInfo = null;
				Display.getDisplay(this).setCurrent(get_resultsForm());
			}
		}
	}

    /**
     * Builds the country step once. The same exit and next Command objects are shared by all
     * forms, which is why commandAction can test them with ==.
     */
    private Form get_countryForm() {
		if (countryForm == null) {
			countryForm = new Form("Surfy Hotels - Country", new Item[] {get_countryGroup(), get_countryHint(), get_countryStep()});
			countryForm.addCommand(get_exit());
			countryForm.addCommand(get_next());
			countryForm.setCommandListener(this);
		}
		return countryForm;
    }
    
	private Form get_stateForm() {
		if(stateForm == null) {
			stateForm = new Form("Surfy Hotels - State", new Item[] {get_stateGroup(), get_stateHint(), get_stateStep()});
			stateForm.addCommand(get_exit());
			stateForm.addCommand(get_next());
			stateForm.setCommandListener(this);			
		}
		return stateForm;
	}

    private Form get_cityForm() {
		if(cityForm == null) {
			cityForm = new Form("Surfy Hotels- City & Name", new Item[] {get_cityField(), get_cityHint(), get_cityStep()});
			cityForm.addCommand(get_exit());
			cityForm.addCommand(get_next());
			cityForm.setCommandListener(this);			
		}
		return cityForm;
	}
	
	private Form get_resultsForm() {
		if (resultsForm == null) {
			resultsForm = new Form("Surfy Hotels - Search Results", new Item[] {get_resultsGroup(), get_resultsSummary(), get_resultsStep()});
			resultsForm.addCommand(get_exit());
			resultsForm.addCommand(get_moreInfo());
			resultsForm.setCommandListener(this);			
		}
		return resultsForm;
	}
	
	/**
	 * Each info item reads hotelData at its creation, using indexes 0 to 7. This must therefore
	 * run only after run() has padded hotelData to at least eight elements.
	 */
	private Form get_moreInfoForm() {
		if (moreInfoForm == null) {
			moreInfoForm = new Form("Surfy Hotels - More Info.", new Item[] {get_nameInfo(), get_address(), get_cityInfo(),
				get_stateInfo(), get_countryInfo(), get_lowRateInfo(), get_highRateInfo(), get_webSiteInfo(),
				get_spacerTop(), get_usPhoneInfo(), get_spacerBottom(), get_europePhoneInfo() });
			moreInfoForm.addCommand(get_exit());
			moreInfoForm.addCommand(get_back());
			moreInfoForm.setCommandListener(this);
		}
		return moreInfoForm;
	}
	
    /**
     * A missing or unreadable resource leaves step1 null because the IOException is ignored. The
     * next call tries to load it again, and ImageItem accepts a null image.
     */
    private Image get_step1() {
		if (step1 == null) {
			try {
				step1 = Image.createImage("/step1.png");
			} catch (java.io.IOException e) {
			}
			
		}
		return step1;
    }
    
	private Image get_step2() {
		if (step2 == null) {
			try {
				step2 = Image.createImage("/step2.png");
			} catch (java.io.IOException e) {
			}
		}
		return step2;		
	}
	
    private Image get_step3() {
		if (step3 == null) {
			try {
				step3 = Image.createImage("/step3.png");
			} catch (java.io.IOException e) {
			}
			
		}
		return step3;
	}    
	
	    private Image get_step4() {
		if (step4 == null) {
			try {
				step4 = Image.createImage("/step4.png");
			} catch (java.io.IOException e) {
			}
			
		}
		return step4;
	}     
	
    /**
     * Created once so every form carries the same Exit instance, matching the identity checks in
     * commandAction.
     */
    private Command get_exit() {
		if (exit == null) {
			exit = new Command("Exit", Command.EXIT, 1);
		}
		return exit;
    }
    
	private Command get_back() {
		if(back == null) {
			back = new Command("Back", Command.BACK, 1);
		}
		return back;
	}
	
	private Command get_next() {
		if(next == null) {
			next = new Command("Next", Command.SCREEN, 1);
		}
		return next;
	}
	
	private Command get_startOver() {
		if(startOver == null) {
			startOver = new Command("Start Over", Command.SCREEN, 1);
		}
		return startOver;
	}    
	
    private ChoiceGroup get_countryGroup() {
		if (countryGroup == null) {
			// Starts with no choices and is filled from Constants.COUNTRIES in order.
			countryGroup = new ChoiceGroup("Country:", Choice.POPUP, new String[0], new Image[0]);
			countryGroup.setSelectedFlags(new boolean[0]);
        
			for(int i=0;i<Constants.COUNTRIES.length;i++){
				countryGroup.append(Constants.COUNTRIES[i], null);
			}
       
			// Preselects the entry at index 231. COUNTRIES therefore needs at least 232 entries,
			// or setSelectedIndex throws IndexOutOfBoundsException.
			countryGroup.setSelectedIndex(231, true);
		}
		return countryGroup;
    }
    
	private StringItem get_countryHint() {
		if (countryHint == null) {
			countryHint = new StringItem("Select country and press Next", "");
			countryHint.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_2);
		}
		return countryHint;
	}
	
    private ImageItem get_countryStep() {
		if (countryStep == null) {
			countryStep = new ImageItem("", get_step1(), Item.LAYOUT_CENTER | Item.LAYOUT_2, "Step 1 of 4");
 		}
		return countryStep;
	}
	
	private ChoiceGroup get_stateGroup() {
		if(stateGroup == null) {
			stateGroup = new ChoiceGroup("State:", Choice.POPUP, new String[0], new Image[0]);
			stateGroup.setSelectedFlags(new boolean[0]);
		}
		return stateGroup;
	}
	
	private StringItem get_stateHint() {
		if(stateHint == null) {
			stateHint = new StringItem("Select state and press Next", "");
			stateHint.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_2);
		}
		return stateHint;
	}
	
	private ImageItem get_stateStep() {
		if (stateStep == null) {
			stateStep = new ImageItem("", get_step2(), Item.LAYOUT_CENTER | Item.LAYOUT_2, "Step 2 of 4");
 		}
		return stateStep;
	}
	
	private StringItem get_cityHint() {
		if(cityHint == null) {
			cityHint = new StringItem("Enter city name and press Next", "");
			cityHint.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_2);
		}
		return cityHint;
	}
	
    private ImageItem get_cityStep() {
		if (cityStep == null) {
			cityStep = new ImageItem("", get_step3(), Item.LAYOUT_CENTER | Item.LAYOUT_2, "Step 3 of 4");
 		}
		return cityStep;
	}    
	
	private ChoiceGroup get_resultsGroup() {
		if(resultsGroup == null) {
			// The hotel list is copied from hotels only when the group is first created. run()
			// must therefore have filled hotels before the first call to get_resultsForm.
			resultsGroup = new ChoiceGroup("Hotels found:", Choice.POPUP, new String[0], new Image[0]);
			resultsGroup.setSelectedFlags(new boolean[0]);
			
			if (hotelsFound != 0) {
				for(int i=0;i<hotels.size();i++) {
					resultsGroup.append(hotels.elementAt(i).toString(), null);
				}
			}
		}
		return resultsGroup;
	}
	
	private StringItem get_resultsSummary() {
		if(resultsSummary == null) {
			resultsSummary = new StringItem("", "");
			resultsSummary.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_2);
			// Picks the text by count. With 0 it shows "No hotels found for" plus the typed city,
			// with 1 a singular message, and with 3, for example, "3 hotels found, select a
			// hotel...".
			if(hotelsFound == 0) {
				resultsSummary.setText("No hotels found for " + eCity);
			} else if(hotelsFound == 1) {
				resultsSummary.setText("1 hotel found, press more info. for more details");
			} else {
				resultsSummary.setText(hotelsFound + " hotels found, select a hotel and press more info. for more details");
			}
		}
		return resultsSummary;
	}    
	
	private ImageItem get_resultsStep() {
		if (resultsStep == null) {
			resultsStep = new ImageItem("", get_step4(), Item.LAYOUT_CENTER | Item.LAYOUT_2, "Step 4 of 4");
 		}
		return resultsStep;
	}
	
	private Command get_moreInfo() {
		if(moreInfo == null) {
			moreInfo = new Command("More Info.", Command.SCREEN, 1);
		}
		return moreInfo;
	}
	
	private StringItem get_nameInfo() {
		if (nameInfo == null) {
			nameInfo = new StringItem("Name:", "");
			// hotelData holds the response items in order. Index 0 is used in the web link, 1 is
			// the name, 2 the address, 3 the city, 4 the state, 5 the country, 6 the low rate and
			// 7 the high rate.
			nameInfo.setText(hotelData.elementAt(1).toString());
		}
		return nameInfo;
	}
	
	private StringItem get_address() {
		if (address == null) {
			address = new StringItem("Address:", "");
			address.setText(hotelData.elementAt(2).toString());
		}
		return address;
	}
	
	private StringItem get_cityInfo() {
		if (cityInfo == null) {
			cityInfo = new StringItem("City:", "");
			cityInfo.setText(hotelData.elementAt(3).toString());
		}
		return cityInfo;
	}
	
	private StringItem get_stateInfo() {
		if (stateInfo == null) {
			stateInfo = new StringItem("State:", "");
			stateInfo.setText(hotelData.elementAt(4).toString());
		}
		return stateInfo;
	}
	
	private StringItem get_countryInfo() {
		if (countryInfo == null) {
			countryInfo = new StringItem("Country:", "");
			countryInfo.setText(hotelData.elementAt(5).toString());
		}
		return countryInfo;
	}
	
	private StringItem get_lowRateInfo() {
		if (lowRateInfo == null) {
			lowRateInfo = new StringItem("Low Rate:", "");
			lowRateInfo.setText(hotelData.elementAt(6).toString());
		}
		return lowRateInfo;
	}
	
	private StringItem get_highRateInfo() {
		if (highRateInfo == null) {
			highRateInfo = new StringItem("High Rate:", "");
			highRateInfo.setText(hotelData.elementAt(7).toString());
		}
		return highRateInfo;
	}
	
	private StringItem get_webSiteInfo() {
		if (webSiteInfo == null) {
			// HYPERLINK only changes how the item looks. The link text is built from the first
			// response item, hotelData element 0.
			webSiteInfo = new StringItem("Web Site:", "", Item.HYPERLINK);
			webSiteInfo.setText("http://www.hotels.example/discount/" + hotelData.elementAt(0).toString() + ".html");
		}
		return webSiteInfo;
	}
	
	private TextField get_cityField() {
		if (cityField == null) {
			// Accepts up to 120 characters of any kind, and getString() is read by the Next
			// command on this form.
			cityField = new TextField("", "", 120, TextField.ANY);
			cityField.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_2);
		}
		return cityField;
	}
	
	private Form get_waitingForm() {
		if (waitingForm == null) {
			// Has no commands or listener, so the user cannot leave it; only run() replaces it
			// when a download ends.
			waitingForm = new Form(null, new Item[] {get_waitingGauge() });
		}
		return waitingForm;
	}
	
	private Gauge get_waitingGauge() {
		if (waitingGauge == null) {
			// Built as a non-interactive gauge, which the two calls below require.
			waitingGauge = new Gauge("Getting data...", false, 100, 50);
			// INDEFINITE is only allowed for a non-interactive gauge. With it, CONTINUOUS_RUNNING
			// is a constantly animated busy indicator.
			waitingGauge.setMaxValue(Gauge.INDEFINITE);
			waitingGauge.setValue(Gauge.CONTINUOUS_RUNNING);
		}
		return waitingGauge;
	}
	
	private Spacer get_spacerTop() {
		if (spacerTop == null) {
			// Spacer sizes are minimums in pixels. This one adds a 10-pixel-high gap before the US
			// phone text.
			spacerTop = new Spacer(1000, 10);
		}
		return spacerTop;
	}
	
	private StringItem get_usPhoneInfo() {
		if (usPhoneInfo == null) {
			usPhoneInfo = new StringItem("For US and Canada:", "Call 1-800-555-0199, and use promotion code XXXXX");
			usPhoneInfo.setLayout(Item.LAYOUT_CENTER | Item.LAYOUT_2);
		}
		return usPhoneInfo;
	}

	private Spacer get_spacerBottom() {
		if (spacerBottom == null) {
			spacerBottom = new Spacer(1000, 10);
		}
		return spacerBottom;
	}
	
	private StringItem get_europePhoneInfo() {
		if (europePhoneInfo == null) {
			europePhoneInfo = new StringItem("For Europe:", "Call 00-800-55-50-10-99, and use promotion code XXXXX");
		}
		return europePhoneInfo;
	}
	
    /**
     * Does nothing; the screens are built lazily, starting from startApp.
     */
    public SurfyHotels() {
    }

    public void startApp() {
        initialize();
    }

    public void pauseApp() {
    }

    /**
     * Nothing is held here to release; run() closes its own stream and connection.
     */
    public void destroyApp(boolean unconditional) {
    }
    
	Form countryForm, stateForm, cityForm, resultsForm, moreInfoForm;
	Image step1, step2, step3, step4;
	Command exit, back, next, startOver, moreInfo;
	ChoiceGroup countryGroup, stateGroup, resultsGroup;
	StringItem countryHint, stateHint, cityHint, resultsSummary;
	StringItem nameInfo, address, cityInfo, stateInfo, countryInfo, lowRateInfo, highRateInfo, webSiteInfo;
	StringItem usPhoneInfo, europePhoneInfo;
	ImageItem countryStep, stateStep, cityStep, resultsStep;
	TextField cityField;
	Form waitingForm;
	Gauge waitingGauge;
	Spacer spacerTop, spacerBottom;
    private String country, selCountry, city, eCity, name, eName;
    private String selState = "", state;
    private Vector hotels = new Vector(), hotelData = new Vector();
    private int hotelsFound;
    /**
     * Codes stored in connection to tell run() which request to make.
     */
    private final int G_CITY_CODES = 1,
    				  G_HOTEL_DATA = 2;
	/**
	 * Written by commandAction on the UI thread just before the worker thread starts, and read
	 * once at the top of run().
	 */
	private int connection;
	String selHotel, data2 = "";
	
	public void run() {
		// In the search branch, the example input country "US", state "NY" and city "New York"
		// becomes a URL ending "?country=US&state=NY&city=New+York". The base comes from the
		// Hotel-Search-URL application property.
		if(connection == G_CITY_CODES) {
			//
			// Retrieve the hotels for this country, state and city
			//
			InputStream in = null;
			HttpConnection hc = null;
			try {
						// Reset list
						hotels.removeAllElements();
						
						// Construct URL
						String url = getAppProperty("Hotel-Search-URL") + "?country=" + country +
						"&state=" + selState + "&city=" + encode(eCity);
						
						// Open HttpConnection to URL
						url = url.replace(' ', '+');
						// The space-to-plus replace runs on the whole URL after encode(), which
						// left spaces alone so they could be turned into '+' here.
						hc = (HttpConnection) Connector.open(url);
						
						
						// Get input stream from HttpConnection
						in = hc.openInputStream();
				
				// Read the response
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Reads in 512-byte chunks until read returns -1, so the whole body is buffered in
				// memory before parsing.
				byte[] buf = new byte[512];
				
				for (;;) {
					int rd = in.read(buf, 0, 512);
					if (rd == -1) break;
					bos.write(buf, 0, rd);
				}
				buf = bos.toByteArray();
				// Decodes with the platform default encoding.
				String data = new String(buf);

				data = data.trim();
					// The body is read as text items each closed by a tag: the text before the
					// first '<' becomes one entry, then everything up to the first '>' is dropped
					// and the rest is trimmed. For example, "Inn A<br> Inn B<br>" yields "Inn A"
					// and "Inn B". A remainder with no '<' makes substring throw, which ends
					// parsing in the catch below; one with no '>' ends it after its entry.
					while(!data.equals("")) {
						String hotelName = data.substring(0, data.indexOf('<'));
						hotels.addElement(hotelName);
						if (data.indexOf('>') == -1) break;
						data = data.substring(data.indexOf('>')+1);
						data = data.trim();
					}
					
					// The count drives the summary text and whether the results group is filled.
					hotelsFound = hotels.size();
				
			} catch (Exception e) {
				// The results form is shown whatever was found
				hotelsFound = hotels.size();
			} finally {
				// Runs on success and on failure, so the results screen always replaces the
				// waiting screen.
				Display.getDisplay(this).setCurrent(get_resultsForm());
				// Clean up
				try {
					// Closed in reverse order of opening. Close errors are ignored so they cannot
					// undo the screen change already made.
					if (in != null) in.close();
					if (hc != null) hc.close();
				} catch (Exception e) { }
			}	 
		} else if (connection == G_HOTEL_DATA) {
			InputStream in = null;
			HttpConnection hc = null;
			try {
						// Reset hotel data
						hotelData.removeAllElements();
						
						// Construct URL
						String url = getAppProperty("Hotel-Data-URL") + "?country=" + country +
						"&state=" + selState + "&city=" + encode(eCity) + "&hotel=" + encode(selHotel);
						
						// Open HttpConnection to URL
						url = url.replace(' ', '+');
						// Same request pattern as the search, using Hotel-Data-URL and adding the
						// selected hotel's encoded name.
						hc = (HttpConnection) Connector.open(url);
						
						
						// Get input stream from HttpConnection
						in = hc.openInputStream();
				
				// Read the response
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				byte[] buf = new byte[512];
				
				for (;;) {
					int rd = in.read(buf, 0, 512);
					if (rd == -1) break;
					bos.write(buf, 0, rd);
				}
				buf = bos.toByteArray();
				data2 = new String(buf);
				data2 = data2.trim();
				// Splits the body with the same rules as the hotel list, producing the detail
				// items in server order.
				while(!data2.equals("")) {
					String dataItem = data2.substring(0, data2.indexOf('<'));
					hotelData.addElement(dataItem);
					if (data2.indexOf('>') == -1) break;
					data2 = data2.substring(data2.indexOf('>')+1);
					data2 = data2.trim();
				}
				
			} catch (Exception e) {
				// Prints whatever items were parsed before the failure, with their index, to the
				// console for diagnosis.
				for(int i=0; i<hotelData.size(); i++) {
					System.out.println(i + "- " + hotelData.elementAt(i).toString());
				}
				e.printStackTrace();
			} finally {
				// Shown even after a failure; the fields that were not received are left empty, so
				// the info items find the eight elements they read.
				while (hotelData.size() < 8) hotelData.addElement("");
				Display.getDisplay(this).setCurrent(get_moreInfoForm());
				// Clean up
				try {
					if (in != null) in.close();
					if (hc != null) hc.close();
				} catch (Exception e) { }
			}	
		}
	}
	
	// Percent-encodes the UTF-8 bytes of a query value, except letters, digits and spaces, which
	// run() turns into '+'.
	private static String encode(String value) throws java.io.UnsupportedEncodingException {
		// Works on bytes so any character outside the kept set is sent as its UTF-8 bytes.
		byte[] bytes = value.getBytes("UTF-8");
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			int b = bytes[i] & 0xFF;
			// Keeps ASCII letters, digits and spaces. For example, '&' (0x26) becomes "%26", and
			// "ã" (bytes 0xC3 0xA3) becomes "%C3%A3".
			if ((b >= 'a' && b <= 'z') || (b >= 'A' && b <= 'Z') || (b >= '0' && b <= '9') || b == ' ') {
				sb.append((char) b);
			} else {
				// Appends two hex digits, high four bits then low four bits. For 0xC3, b >> 4 is
				// 12, giving 'C', and b & 15 is 3, giving '3'.
				sb.append('%').append("0123456789ABCDEF".charAt(b >> 4)).append("0123456789ABCDEF".charAt(b & 15));
			}
		}
		return sb.toString();
	}
}
