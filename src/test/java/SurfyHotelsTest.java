/*
 * Runs SurfyHotels in a headless MicroEmulator against a local HotelServer and steps it through
 * the country, state, city, results and details screens by calling its commandAction with its own
 * commands and forms. Each test gets a fresh MIDlet from startMIDlet, while one server, started
 * once for the class, serves every test. Screens change and answers arrive on other threads, so
 * waitFor polls until the expected form is current before a test reads it. Expected lists come
 * from Constants.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.function.Supplier;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Drives SurfyHotels screen by screen, started in MicroEmulator as the emulator starts it. */
public class SurfyHotelsTest {

	/**
	 * Replaced on every startMIDlet call, including the second call inside
	 * summaryNamesOneHotelOrTheCityWithNone.
	 */
	private SurfyHotels m;

	@BeforeClass
	public static void startHotelServer() throws Exception {
		// The server binds localhost port 8765, so it is started once per class. A second start
		// while it is still up could not bind that port.
		HotelServer.main(new String[0]);
	}

	@Before
	public void startMIDlet() throws Exception {
		// The in-memory record store keeps runs from sharing stored data. Loading with the system
		// class loader lets the cast below see the same SurfyHotels class, and the JAD supplies
		// the MIDlet's properties.
		org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
			"--propertiesjad", "SurfyHotels.jad", "SurfyHotels"});
		m = (SurfyHotels) org.microemu.MIDletBridge.getCurrentMIDlet();
		// Tests touch countryForm only after it is both assigned and shown.
		waitFor(() -> m.countryForm);
	}

	// Waits for the screen that the given form field holds, once it holds one, to be shown.
	private void waitFor(Supplier<Displayable> screen) throws InterruptedException {
		// Polls at most 100 times at 100 ms, about ten seconds. The supplier is read again each
		// round because the field may still be null or may be replaced.
		for (int i = 0; i < 100 && (screen.get() == null || Display.getDisplay(m).getCurrent() != screen.get()); i++) {
			Thread.sleep(100);
		}
		// After a timeout this fails the test rather than letting it read the wrong screen.
		assertSame(screen.get(), Display.getDisplay(m).getCurrent());
	}

	private static String[] strings(ChoiceGroup group) {
		String[] s = new String[group.size()];
		for (int i = 0; i < s.length; i++) {
			s[i] = group.getString(i);
		}
		return s;
	}

	private static void select(ChoiceGroup group, String entry) {
		// The entry must match a choice's whole text, code suffix included.
		group.setSelectedIndex(java.util.Arrays.asList(strings(group)).indexOf(entry), true);
	}

	// Picks the country and, for the US and Canada, the state, then searches for the city.
	private void search(String country, String state, String city) throws InterruptedException {
		select(m.countryGroup, country);
		m.commandAction(m.next, m.countryForm);
		// For a country without states, such as France, the state group is empty and nothing is
		// selected, but the flow still passes the state screen.
		if (state != null) {
			select(m.stateGroup, state);
		}
		m.commandAction(m.next, m.stateForm);
		m.cityField.setString(city);
		m.commandAction(m.next, m.cityForm);
		// The search counts as done only once the results form is current, after the network round
		// trip.
		waitFor(() -> m.resultsForm);
	}

	@Test
	public void startShowsCountryScreenWithUnitedStatesSelected() throws Exception {
		assertArrayEquals(Constants.COUNTRIES, strings(m.countryGroup));
		assertEquals("United States - US", m.countryGroup.getString(m.countryGroup.getSelectedIndex()));
	}

	@Test
	public void nextOnCountryListsOnlyTheStatesOfTheChosenCountry() throws Exception {
		// United States is selected by default, so the first Next lists the US states.
		m.commandAction(m.next, m.countryForm);
		waitFor(() -> m.stateForm);
		assertArrayEquals(Constants.US_STATES, strings(m.stateGroup));
		select(m.countryGroup, "Canada - CA");
		// Next on the country form again rebuilds the state list without leaving the state screen
		// first.
		m.commandAction(m.next, m.countryForm);
		assertArrayEquals(Constants.CA_STATES, strings(m.stateGroup));
		select(m.countryGroup, "France - FR");
		m.commandAction(m.next, m.countryForm);
		assertEquals(0, m.stateGroup.size());
	}

	@Test
	public void nextOnStateShowsCityScreen() throws Exception {
		m.commandAction(m.next, m.countryForm);
		m.commandAction(m.next, m.stateForm);
		waitFor(() -> m.cityForm);
	}

	@Test
	public void exitDestroysMIDlet() throws Exception {
		m.commandAction(m.exit, m.countryForm);
		// A null MIDlet context shows that the MIDlet was destroyed.
		assertNull(org.microemu.MIDletBridge.getMIDletContext(m));
	}

	@Test
	public void searchListsHotelsOfCityInChosenState() throws Exception {
		// Padding and lower case in the city must still find the San Francisco hotels.
		search("United States - US", "California - CA", "  san francisco ");
		assertArrayEquals(new String[] {"Harbor View Inn", "Golden Gate Lodge", "Union Square Hotel"},
			strings(m.resultsGroup));
		assertEquals("3 hotels found, select a hotel and press more info. for more details", m.resultsSummary.getText());
	}

	@Test
	public void summaryNamesOneHotelOrTheCityWithNone() throws Exception {
		search("United States - US", "Maine - ME", "Portland");
		assertEquals("1 hotel found, press more info. for more details", m.resultsSummary.getText());
		// Restarts from a fresh country screen for a second search.
		startMIDlet();
		search("United States - US", "Nevada - NV", "Atlantis");
		assertEquals(0, m.resultsGroup.size());
		assertEquals("No hotels found for Atlantis", m.resultsSummary.getText());
		// With no hotel listed, More Info. keeps the results screen.
		m.commandAction(m.moreInfo, m.resultsForm);
		assertSame(m.resultsForm, Display.getDisplay(m).getCurrent());
	}

	@Test
	public void moreInfoShowsDetailsOfSelectedHotel() throws Exception {
		search("France - FR", null, "Paris");
		// Selects the second listed Paris hotel.
		m.resultsGroup.setSelectedIndex(1, true);
		m.commandAction(m.moreInfo, m.resultsForm);
		waitFor(() -> m.moreInfoForm);
		assertEquals("Hotel Montmartre", m.nameInfo.getText());
		assertEquals("3 Rue Lepic", m.address.getText());
		assertEquals("Paris", m.cityInfo.getText());
		// Hotels in countries without states have an empty state field.
		assertEquals("", m.stateInfo.getText());
		assertEquals("FR", m.countryInfo.getText());
		assertEquals("85", m.lowRateInfo.getText());
		assertEquals("150", m.highRateInfo.getText());
		assertEquals("http://www.hotels.example/discount/3002.html", m.webSiteInfo.getText());
	}

	@Test
	public void backFromDetailsLeadsToDetailsOfAnotherHotel() throws Exception {
		search("Canada - CA", "Ontario - ON", "Toronto");
		select(m.resultsGroup, "Bed & Breakfast Lakeshore");
		m.commandAction(m.moreInfo, m.resultsForm);
		waitFor(() -> m.moreInfoForm);
		assertEquals("Bed & Breakfast Lakeshore", m.nameInfo.getText());
		m.commandAction(m.back, m.moreInfoForm);
		waitFor(() -> m.resultsForm);
		select(m.resultsGroup, "Maple Leaf Hotel");
		m.commandAction(m.moreInfo, m.resultsForm);
		waitFor(() -> m.moreInfoForm);
		assertEquals("Maple Leaf Hotel", m.nameInfo.getText());
		m.commandAction(m.exit, m.moreInfoForm);
		assertNull(org.microemu.MIDletBridge.getMIDletContext(m));
	}

	@Test
	public void moreInfoWithServerGoneShowsEmptyDetails() throws Exception {
		search("France - FR", null, "Paris");
		// Stopping with delay 0 makes the details request fail.
		HotelServer.server.stop(0);
		try {
			m.commandAction(m.moreInfo, m.resultsForm);
			waitFor(() -> m.moreInfoForm);
			// A failed fetch still shows the details screen, with empty fields.
			assertEquals("", m.nameInfo.getText());
		} finally {
			// Restarts the server even if an assertion fails, so later tests still have one.
			HotelServer.main(new String[0]);
		}
	}
}
