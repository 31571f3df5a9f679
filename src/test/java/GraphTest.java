/*
 * Drives the program end to end: each test starts it through main, takes the newest frame's first
 * component as the Graph, then checks GraphCanvas results after submitting doses or options.
 * UserFunction state and the GRAPHNUM property are static and process-wide, so settings can carry
 * between tests.
 */
import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class GraphTest {
	// Starts the program as a user does, and waits for the first paint to calculate.
	static Graph start(String... args) throws Exception {
		Graph.main(args);
		Frame [] frames = Frame.getFrames();
		Graph g = (Graph)frames[frames.length - 1].getComponent(0);
		// Polls up to 100 times at 50 ms, about five seconds, then returns even if yPos is still
		// null.
		for(int t = 0; g.graphCanvas1.yPos == null && t < 100; t++){
			Thread.sleep(50);
		}
		return g;
	}
	/**
	 * Fires the submit handler directly with no real button event.
	 */
	static void submit(Graph g, String dose){
		g.param1.setText(dose);
		g.submit_ActionPerformed(null);
	}
	static boolean showing(String title){
		for(Window w : Window.getWindows()){
			if(w.isShowing() && w instanceof Dialog && ((Dialog)w).getTitle().equals(title)) return true;
		}
		return false;
	}

	@Test public void startDrawsFourCurves() throws Exception {
		GraphCanvas c = start().graphCanvas1;
		assertEquals(4, c.yPos.length);
		assertEquals(0.04, c.yMin, 0.005);
		assertEquals(40, c.yMax, 1e-9);
	}
	@Test public void doseChangesCurves() throws Exception {
		Graph g = start();
		submit(g, "160");
		assertEquals(80, g.graphCanvas1.yMax, 1e-9);
	}
	@Test public void inputErrorKeepsLastDose() throws Exception {
		Graph g = start();
		submit(g, "");
		assertTrue(showing("入力値エラー"));
		// The rejected input leaves the curves from the default dose in place.
		assertEquals(40, g.graphCanvas1.yMax, 1e-9);
	}
	@Test public void overflowShowsDialog() throws Exception {
		submit(start(), "1e306");
		assertTrue(showing("すみません"));
	}
	@Test public void fixedUpperBound() throws Exception {
		Graph g = start("-yMaxAuto", "0", "-yMax", "50");
		submit(g, "160");
		assertEquals(50, g.graphCanvas1.yMax, 0);
		g.param1.setText("1e10");
		g.setCurrentValue();
		// With yMax fixed at 50, a 1e10 dose pushes positions past the int range, so allCalc
		// throws.
		assertThrows(MyOverFlowException.class, () -> g.graphCanvas1.allCalc());
		// A trailing -yMin with no value must still start the program.
		assertEquals(100, start("-yMaxAuto", "0", "-yMin").graphCanvas1.yMax, 0);
	}
	@Test public void graphNumProperty() throws Exception {
		System.setProperty("GRAPHNUM", "2");
		try{
			// Clearing the property in finally keeps later tests at four curves.
			assertEquals(2, start().graphCanvas1.yPos.length);
		}finally{
			System.clearProperty("GRAPHNUM");
		}
	}
	@Test public void legendShowsColors() throws Exception {
		Graph g = start();
		// Paints the legend offscreen and gathers every pixel color to find each swatch.
		BufferedImage image = new BufferedImage(216, 120, BufferedImage.TYPE_INT_RGB);
		g.legend1.paint(image.getGraphics());
		Set<Integer> rgb = new HashSet<Integer>();
		for(int x = 0; x < 216; x++){
			for(int y = 0; y < 120; y++){
				rgb.add(image.getRGB(x, y));
			}
		}
		for(int i = 1; i <= 4; i++){
			assertTrue(rgb.contains(UserFunction.getGraphColor()[i].getRGB()));
		}
	}
	@Test public void functionRange(){
		// Index 0 yields 0 with no label; index 5 lies past the four functions.
		UserFunction.setNFunc(4);
		assertEquals(0.0, UserFunction.function(0, 1), 0);
		assertThrows(IllegalArgumentException.class, () -> UserFunction.function(5, 1));
		assertNull(UserFunction.getLabel(0));
		assertNull(UserFunction.getLabel(5));
	}
}
