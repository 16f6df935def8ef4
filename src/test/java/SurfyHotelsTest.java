import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.function.Supplier;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;

/** Drives SurfyHotels screen by screen, started in MicroEmulator as the emulator starts it. */
public class SurfyHotelsTest {

	private SurfyHotels m;

	@Before
	public void startMIDlet() throws Exception {
		org.microemu.app.Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
			"--propertiesjad", "SurfyHotels.jad", "SurfyHotels"});
		m = (SurfyHotels) org.microemu.MIDletBridge.getCurrentMIDlet();
		waitFor(() -> m.countryForm);
	}

	// Waits for the screen that the given form field holds, once it holds one, to be shown.
	private void waitFor(Supplier<Displayable> screen) throws InterruptedException {
		for (int i = 0; i < 100 && (screen.get() == null || Display.getDisplay(m).getCurrent() != screen.get()); i++) {
			Thread.sleep(100);
		}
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
		group.setSelectedIndex(java.util.Arrays.asList(strings(group)).indexOf(entry), true);
	}

	@Test
	public void startShowsCountryScreenWithUnitedStatesSelected() throws Exception {
		waitFor(() -> m.countryForm);
		assertArrayEquals(Constants.COUNTRIES, strings(m.countryGroup));
		assertEquals("United States - US", m.countryGroup.getString(m.countryGroup.getSelectedIndex()));
	}

	@Test
	public void nextOnCountryListsOnlyTheStatesOfTheChosenCountry() throws Exception {
		m.commandAction(m.next, m.countryForm);
		waitFor(() -> m.stateForm);
		assertArrayEquals(Constants.US_STATES, strings(m.stateGroup));
		select(m.countryGroup, "Canada - CA");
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
		assertNull(org.microemu.MIDletBridge.getMIDletContext(m));
	}

}
