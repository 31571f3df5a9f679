/*
 * Shows an applet with a graph canvas, a legend, one numeric input field and an update button, and
 * feeds the field's value into UserFunction's curves. init lays out the widgets, reads the Y-axis
 * auto flags and the curve count from applet parameters, then calls setCurrentValue. main runs the
 * same applet inside a frame and applies Y settings taken from the command line. Pressing the
 * button re-parses the field into the shared param array, asks the canvas to recompute, and
 * repaints.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Graph extends Applet {
	private static final boolean DEV = false;	
	/**
	 * Only index 1 is written. The array itself is handed to UserFunction, so later writes to
	 * param[1] are seen there without another setParam call.
	 */
	private double param[] = new double[31];

	Label label1 = new Label();
	TextField param1 = new TextField();
	Button submit = new Button();
	Legend legend1 = new Legend();
	GraphCanvas graphCanvas1 = new GraphCanvas();
	Label label2 = new Label();
	public void init() {
		// With a null layout, each component is placed by its own setBounds call, in pixels within
		// the 551x616 area.
		setLayout(null);
		setBackground(Color.white);
		setSize(551,616);
		label1.setText("\u6295\u4e0e\u91cf(mg)");
		add(label1);
		label1.setBounds(84,516,110,20);
		param1.setText("80");
		add(param1);
		param1.setBounds(204,516,80,20);
		submit.setLabel("\u66f4\u65b0");
		add(submit);
		submit.setBackground(Color.lightGray);
		submit.setBounds(84,480,80,20);
		add(legend1);
		legend1.setBounds(300,468,216,120);
		add(graphCanvas1);
		graphCanvas1.setBounds(60,24,432,408);
		label2.setText("\u30b0\u30e9\u30d5\u306e\u7e26\u8ef8\u306f\u8840\u4e2d\u6fc3\u5ea6\uff08\u03bcg/mL\uff09\u3001\u6a2a\u8ef8\u306f\u6642\u9593(hr)");
		add(label2);
		label2.setBounds(84,444,300,24);

		SymAction lSymAction = new SymAction();
		submit.addActionListener(lSymAction);

		boolean yMinAuto = false;
		boolean yMaxAuto = false;
		
		// A flag is on only when the parameter parses to exactly 1. A missing or non-numeric
		// parameter makes Integer.valueOf throw NumberFormatException, and init stops here.
		if(Integer.valueOf(getParameter("YMINI_AUTO")).intValue() == 1){
		  yMinAuto = true;
		}
		if(Integer.valueOf(getParameter("YMAX_AUTO")).intValue() == 1){
		  yMaxAuto = true;
		}
		
		graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		
		double yMin = 0;
		double yMax = 100;
		graphCanvas1.setYMinMaxValue(yMin, yMax);
		
        // Sets how many curves UserFunction accepts. It must come before setCurrentValue and any
        // drawing, because function and getLabel check indices against it.
        int nFunc = Integer.valueOf(getParameter("GRAPHNUM")).intValue();
		UserFunction.setNFunc(nFunc);		
		setCurrentValue();
	}

    public static void main(String args[]) {
        Frame f = new Frame("Graph");
        Graph applet = new Graph();
        // Stands in for the applet page: a system property of the same name, else the page's
        // GRAPHNUM 4, YMINI_AUTO 1 and YMAX_AUTO 1.
        applet.setStub(new java.applet.AppletStub(){
          public boolean isActive(){ return false; }
          public java.net.URL getDocumentBase(){ return null; }
          public java.net.URL getCodeBase(){ return null; }
          public java.applet.AppletContext getAppletContext(){ return null; }
          public void appletResize(int width, int height){}
          public String getParameter(String name){
            return System.getProperty(name, name.equals("GRAPHNUM") ? "4" : "1");
          }
        });
        applet.init();
		// These defaults replace the ones init set; without -yMax the upper bound is init's 100.
		boolean yMinAuto = true;
		boolean yMaxAuto = true;
		double yMin = 0;
		double yMax = 100;
		// Each flag consumes the next argument. A flag given last with no value is skipped, and
		// unknown arguments are ignored. For -yMinAuto and -yMaxAuto only the value 0 turns auto
		// off, so -yMaxAuto 2 leaves it on. A non-numeric value throws NumberFormatException.
		for(int i = 0; i < args.length;i++){
		  if(args[i].compareTo("-yMinAuto") == 0){
			i++;
			if(i < args.length){
			  if(Integer.valueOf(args[i]).intValue() == 0){
				yMinAuto = false;
			  }
			}
		  }else if(args[i].compareTo("-yMaxAuto") == 0){
			i++;
			if(i < args.length){
			  if(Integer.valueOf(args[i]).intValue() == 0){
				yMaxAuto = false;
			  }
			}
		  }else if(args[i].compareTo("-yMin") == 0){
			i++;
			if(i < args.length){
			  yMin = Double.valueOf(args[i]).doubleValue();
			}
		  }else if(args[i].compareTo("-yMax") == 0){
			i++;
			if(i < args.length){
			  yMax = Double.valueOf(args[i]).doubleValue();
			}
		  }
		}
		applet.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		applet.graphCanvas1.setYMinMaxValue(yMin, yMax);		
		applet.start();
        f.add("Center", applet);
        f.setSize(551,616);
        f.show();
    }
    public void setCurrentValue(){
		try{
			graphCanvas1.setXMax(20.0);
			graphCanvas1.setXMin(0.0);

			// If the text does not parse, the catch below runs: param[1] keeps its earlier value
			// and setParam is not reached on this call.
			param[1] = Double.valueOf(param1.getText()).doubleValue();	

			UserFunction.setParam(param);		
		}catch(NumberFormatException e){
			Frame f = MyUtil.getFrame(this);
			MyDialog myDialog = new MyDialog(f,"入力値エラー","正しい値を入力してください");
			myDialog.setSize(220,35);
			myDialog.setVisible(true);
		}		  				
	}

	
	class SymAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// Only the submit button is handled; events from any other source do nothing.
			if (object == submit)
				submit_ActionPerformed(event);
		}
	}
	/**
	 * Parameters are refreshed before allCalc so the canvas computes with the new input. repaint
	 * runs even when allCalc overflowed and the dialog was shown.
	 */
	void submit_ActionPerformed(ActionEvent event) {
	  setCurrentValue();
	  try{
		graphCanvas1.allCalc();
	  }catch(MyOverFlowException e){
		Frame f = MyUtil.getFrame(this);
        String msg = "もう少し小さな値でお願いします．";
		MyDialog myDialog = new MyDialog(f,"すみません",msg);
		myDialog.setSize(250,35);
		myDialog.setVisible(true);
	  }
	  graphCanvas1.repaint();
	}

}
