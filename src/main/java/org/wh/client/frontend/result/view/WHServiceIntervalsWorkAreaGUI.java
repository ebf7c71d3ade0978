/*
 * A Swing panel that shows a row of four buttons (previous, select, next and print) for stepping
 * through service intervals on the result screen. Construction builds the layout first. If the
 * current lookup is a service-interval lookup, it then disables the previous and next buttons at
 * the ends of its row list. Last, it wires one action listener to both button clicks and
 * window-wide keyboard shortcuts. Shortcut text comes from the key manager by function name:
 * getLastCap turns it into KeyStroke syntax, and setButtonLabelAndKey appends it to button labels.
 * Button names double as keys into the cosmetic maps that setPrimaryorSecondaryColor reads, and
 * resourceClean drops every reference, so it must be the panel's last call.
 */
package org.wh.client.frontend.result.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.wh.client.environment.WHClientEnvProperties;
import org.wh.client.environment.WHCosmeticManager;
import org.wh.client.environment.WHStaticData;
import org.wh.client.environment.frontend.WHFrontEndSession;
import org.wh.client.frontend.applicationstate.WHServiceIntervalLookup;
import org.wh.client.frontend.result.view.serviceintervalsview.WHServiceIntervalsResultsActionListener;
import org.wh.client.guiframework.WHUIRenderer;
import org.wh.common.dto.WHCosmeticDTO;
import org.wh.common.dto.WhCosmeticCacheDTO.WHCosmeticType;
import org.wh.common.util.WHUtility;

public class WHServiceIntervalsWorkAreaGUI extends JPanel {
  JPanel                                      gMainPanel;

  public JButton                              gPreviousIntervalButton;
  public JButton                              gNextIntervalButton;
  public JButton                              gSelectIntervalButton;
  public JButton                              gPrintButton;

  JPanel                                      gServiceIntervalsResultsPanel;

  JPanel                                      gButtonsPanel;

  WHServiceIntervalsResultsActionListener     gWHServiceIntervalsResultsActionListener;
  public WHResultsGUI                         gWHResultsGUI;

  /**
   * Taken once from static data at construction; resourceClean nulls it, so
   * setPrimaryorSecondaryColor cannot run after cleanup.
   */
  WHCosmeticManager                           lWHCosmeticManager = WHStaticData.getWhCosmeticManager();

  /**
   * Keyed by component name and reloaded on every setPrimaryorSecondaryColor call, so these maps
   * hold only the most recent lookup for this screen.
   */
  HashMap                                     gPrimaryColorForScreen   = null;
  HashMap                                     gSecondaryColorForScreen = null;
  HashMap                                     gThirdColorForScreen     = null;

  public WHServiceIntervalsWorkAreaGUI(WHResultsGUI pWHResultsGUI) throws Exception
  {
    gWHResultsGUI = pWHResultsGUI;
    // jbInit must run after gWHResultsGUI is set, because the listener built in
    // registerActionListeners receives this panel and may read that field.
    this.jbInit();
  }

  private void jbInit() throws Exception
  {
    // Order matters: setEnableDisable and registerActionListeners dereference the buttons, which
    // exist only after buildGUI.
    this.buildGUI();
    this.setEnableDisable();
    this.registerActionListeners();
  }

  public String getScreenName()
  {
    // Used as the screen key both for cosmetic lookups and for WHUIRenderer.
    return "RESULT SCREEN";
  }

  public void resourceClean() throws Exception
  {
    // Each block checks for null before releasing, so a second call skips what the first already
    // freed; the buttons themselves are only dereferenced, not cleared of listeners.
    if (WHUtility.isNotNull(gWHServiceIntervalsResultsActionListener))
    {
      gWHServiceIntervalsResultsActionListener.resourceClean();
      gWHServiceIntervalsResultsActionListener = null;
    }
    if (WHUtility.isNotNull(gPrimaryColorForScreen))
    {
      gPrimaryColorForScreen.clear();
      gPrimaryColorForScreen = null;
    }

    if (WHUtility.isNotNull(gSecondaryColorForScreen))
    {
      gSecondaryColorForScreen.clear();
      gSecondaryColorForScreen = null;
    }

    if (WHUtility.isNotNull(gThirdColorForScreen))
    {
      gThirdColorForScreen.clear();
      gThirdColorForScreen = null;
    }

    if (WHUtility.isNotNull(gMainPanel))
    {
      gMainPanel.removeAll();
    }
    if (WHUtility.isNotNull(gButtonsPanel))
    {
      gButtonsPanel.removeAll();
    }

    gMainPanel = null;
    gPreviousIntervalButton = null;
    gNextIntervalButton = null;
    gSelectIntervalButton = null;
    gPrintButton = null;
    gServiceIntervalsResultsPanel = null;
    gButtonsPanel = null;
    gWHResultsGUI = null;
    lWHCosmeticManager = null;
  }

  private void buildGUI() throws Exception
  {
    gPreviousIntervalButton = new JButton();
    // These names are the keys that setPrimaryorSecondaryColor looks up in the cosmetic maps;
    // renaming a button changes which style entry applies to it.
    gPreviousIntervalButton.setName("Result Previous Interval");
    gNextIntervalButton = new JButton();
    gNextIntervalButton.setName("Result Next Interval");
    gSelectIntervalButton = new JButton();
    gSelectIntervalButton.setName("Result Select Interval");
    gPrintButton = new JButton();
    gPrintButton.setName("Result Print");
    gMainPanel = new JPanel();
    gButtonsPanel = new JPanel();

    gMainPanel.setLayout(new GridBagLayout());

    gButtonsPanel.setLayout(new GridBagLayout());
    // Column order is previous 0, select 1, next 2, print 3; weightx 1.0 on each spreads spare
    // width evenly while fill NONE keeps each button at its preferred size.
    gButtonsPanel.add(gPreviousIntervalButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    gButtonsPanel.add(gSelectIntervalButton, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    gButtonsPanel.add(gNextIntervalButton, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    gButtonsPanel.add(gPrintButton, new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // The buttons panel sits at gridy 1 with zero weights, so it keeps its preferred size and is
    // centred in the main panel.
    gMainPanel.add(gButtonsPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    // The 35-pixel content height inside a 45-pixel outer panel leaves 10 pixels for the scroll
    // pane around it.
    gMainPanel.setPreferredSize(new Dimension(600, 35));
    JScrollPane gScrollPane = new JScrollPane();
    gScrollPane.getViewport().add(gMainPanel);

    this.setLayout(new BorderLayout());
    this.add(gScrollPane, BorderLayout.CENTER);
    this.setPreferredSize(new Dimension(600, 45));
    this.setVisible(true);
    // Applies this screen's SECONDARY cosmetics to the main panel.
    WHUIRenderer.setUI(gMainPanel, this.getScreenName(), WHCosmeticType.SECONDARY);
  }

  /**
   * Uses each button's current text as the label and its configured shortcut as a second line. An
   * exception in any lookup is logged, not rethrown, and the buttons after the failing one keep
   * their old text.
   */
  public void setButtonLabelAndKey()
  {
    try
    {
      this.setButtonLabelAndKey(gPreviousIntervalButton.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("PREVIOUS INTERVAL"), gPreviousIntervalButton);
      this.setButtonLabelAndKey(gNextIntervalButton.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("NEXT INTERVAL"), gNextIntervalButton);
      this.setButtonLabelAndKey(gSelectIntervalButton.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("SELECT INTERVAL"), gSelectIntervalButton);
      this.setButtonLabelAndKey(gPrintButton.getText(), WHStaticData.getWhKeyManager().getKeyForFunctionName("PRINT"), gPrintButton);
    }
    catch (Exception pException)
    {
      WHClientEnvProperties.getClientLogger().writeError("org.wh.client.frontend.result.view.WHServiceIntervalsWorkAreaGUI", pException.getMessage());
    }
  }

  private void setButtonLabelAndKey(String pLabel, String pKeyAscii, JButton pButtonObj) throws Exception
  {
    String lButtonLabelAndKey = "";
    String lKeyValue = pKeyAscii;

    if (WHUtility.isNotNull(pLabel))
    {
      // Example: label " Prev " with key "Alt+P" gives "<html><center>
      // Prev<br>Alt+P</center></html>", a two-line centred label. A null or empty key gives just
      // "Prev", and a null label leaves the button text unchanged.
      if (lKeyValue != null && !lKeyValue.equals(""))
      {
        lButtonLabelAndKey = "<html><center> " + pLabel.trim() + "<br>" + lKeyValue.trim() + "</center></html>";
      }
      else
      {
        lButtonLabelAndKey = pLabel.trim();
      }
      pButtonObj.setText(lButtonLabelAndKey);
    }
  }

  private void registerActionListeners() throws Exception
  {
    // One listener instance serves all four buttons. The command strings passed to
    // registerKeyboardAction identify which shortcut fired, and WHEN_IN_FOCUSED_WINDOW makes
    // shortcuts work wherever focus sits in the window.
    gWHServiceIntervalsResultsActionListener = new WHServiceIntervalsResultsActionListener(this);
    gPreviousIntervalButton.addActionListener(gWHServiceIntervalsResultsActionListener);
    gPreviousIntervalButton.registerKeyboardAction(gWHServiceIntervalsResultsActionListener, "doPrevInterval", this.getPreviouosIntervalKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);

    gNextIntervalButton.addActionListener(gWHServiceIntervalsResultsActionListener);
    gNextIntervalButton.registerKeyboardAction(gWHServiceIntervalsResultsActionListener, "doNextInterval", this.getNextIntervalKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);

    gSelectIntervalButton.addActionListener(gWHServiceIntervalsResultsActionListener);
    gSelectIntervalButton.registerKeyboardAction(gWHServiceIntervalsResultsActionListener, "doSelectInterval", this.getSelectIntervalKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);

    gPrintButton.addActionListener(gWHServiceIntervalsResultsActionListener);
    gPrintButton.registerKeyboardAction(gWHServiceIntervalsResultsActionListener, "doPrintInterval", this.getPrintIntervalsKeyStroke(), JComponent.WHEN_IN_FOCUSED_WINDOW);

  }

  public void setEnableDisable() throws Exception
  {

    // Acts only when the current lookup is a WHServiceIntervalLookup; otherwise both buttons keep
    // their state. Nothing here re-enables a button, so a button disabled once stays disabled
    // across later calls. Example: with five rows, row 0 disables previous, row 4 disables next,
    // and a single-row list disables both.
    if (WHUtility.isNotNull(WHFrontEndSession.getLookupQueue().getCurrentLookup()) && WHFrontEndSession.getLookupQueue().getCurrentLookup() instanceof WHServiceIntervalLookup)
    {
      if (((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGServiceIntervalSelectedRow() == 0)
      {
        gPreviousIntervalButton.setEnabled(false);
        // The disabled look comes from this screen's TERINARY cosmetic entry for the button's
        // name.
        this.setPrimaryorSecondaryColor(gPreviousIntervalButton, this.getScreenName(), WHCosmeticType.TERINARY);
      }

      Vector lFilteredVector = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGGuiVector();

      // The last index is the GUI vector's size minus one; with an empty vector that is -1, which
      // no selected row of 0 or more matches.
      if (((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGServiceIntervalSelectedRow() == (lFilteredVector.size() - 1))
      {
        this.setPrimaryorSecondaryColor(gNextIntervalButton, this.getScreenName(), WHCosmeticType.TERINARY);
        gNextIntervalButton.setEnabled(false);
      }
    }
  }

  /**
   * pScreenName is not read: all three maps are reloaded for getScreenName() on every call, then
   * the one matching the requested type is searched by the component's name.
   */
  public void setPrimaryorSecondaryColor(JComponent pComponent, String pScreenName, WHCosmeticType pPrimaryorSecondaryorTertiary) throws Exception
  {
    gPrimaryColorForScreen = lWHCosmeticManager.getAllCosmeticForScreen(this.getScreenName(), WHCosmeticType.PRIMARY);
    gSecondaryColorForScreen = lWHCosmeticManager.getAllCosmeticForScreen(this.getScreenName(), WHCosmeticType.SECONDARY);
    gThirdColorForScreen = lWHCosmeticManager.getAllCosmeticForScreen(this.getScreenName(), WHCosmeticType.TERINARY);
    // If the name is absent from the chosen map, this empty DTO is what gets applied, so the early
    // return below fires only when the map stores null for the name.
    WHCosmeticDTO lWHCosmeticDTO = new WHCosmeticDTO();
    if (pPrimaryorSecondaryorTertiary == WHCosmeticType.PRIMARY)
    {
      if (gPrimaryColorForScreen != null && gPrimaryColorForScreen.containsKey(pComponent.getName()))
      {
        lWHCosmeticDTO = (WHCosmeticDTO) gPrimaryColorForScreen.get(pComponent.getName());
      }
    }
    else if (pPrimaryorSecondaryorTertiary == WHCosmeticType.SECONDARY)
    {
      if (gSecondaryColorForScreen != null && gSecondaryColorForScreen.containsKey(pComponent.getName()))
      {
        lWHCosmeticDTO = (WHCosmeticDTO) gSecondaryColorForScreen.get(pComponent.getName());
      }
    }
    else if (pPrimaryorSecondaryorTertiary == WHCosmeticType.TERINARY)
    {
      if (gThirdColorForScreen != null && gThirdColorForScreen.containsKey(pComponent.getName()))
      {
        lWHCosmeticDTO = (WHCosmeticDTO) gThirdColorForScreen.get(pComponent.getName());
      }
    }

    if (lWHCosmeticDTO == null)
    {
      return;
    }
    pComponent.setBackground(lWHCosmeticDTO.getBgColor());
    // The values 0, 1 and 2 equal java.awt.Font PLAIN, BOLD and ITALIC; any other text, such as
    // "bold italic", falls back to plain.
    int style = 0;
    if (WHUtility.isNotNull(lWHCosmeticDTO.getFontStyle().trim()))
    {
      if (lWHCosmeticDTO.getFontStyle().trim().equalsIgnoreCase("plain"))
      {
        style = 0;
      }
      else if (lWHCosmeticDTO.getFontStyle().trim().equalsIgnoreCase("bold"))
      {
        style = 1;
      }
      else if (lWHCosmeticDTO.getFontStyle().trim().equalsIgnoreCase("italic"))
      {
        style = 2;
      }
    }
    pComponent.setFont(new java.awt.Font(lWHCosmeticDTO.getFontName(), style, lWHCosmeticDTO.getFontSize()));
    pComponent.setForeground(lWHCosmeticDTO.getFgColor());
  }

  /**
   * Chooses the normal vector when the lookup's severity is exactly "N" and the severe vector for
   * any other value; a null severity throws here.
   */
  private Vector getFilteredVector()
  {
    Vector lFilteredVector = new Vector();
    String lSeverityStatus = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getSeverity();
    if (lSeverityStatus.equals("N"))
    {
      lFilteredVector = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGNormalVector();
    }
    else
    {
      lFilteredVector = ((WHServiceIntervalLookup) WHFrontEndSession.getLookupQueue().getCurrentLookup()).getGSevereVector();
    }
    return lFilteredVector;
  }

  public javax.swing.KeyStroke getPreviouosIntervalKeyStroke() throws Exception
  {
    // KeyStroke.getKeyStroke returns null when the formatted text does not parse, and
    // registerKeyboardAction then receives that null.
    String lPreviousIntervalShortcut = WHStaticData.getWhKeyManager().getKeyForFunctionName("PREVIOUS INTERVAL");
    lPreviousIntervalShortcut = this.getLastCap(lPreviousIntervalShortcut);
    return javax.swing.KeyStroke.getKeyStroke(lPreviousIntervalShortcut);
  }

  public javax.swing.KeyStroke getNextIntervalKeyStroke() throws Exception
  {
    String lNextIntervalShortcut = WHStaticData.getWhKeyManager().getKeyForFunctionName("NEXT INTERVAL");
    lNextIntervalShortcut = this.getLastCap(lNextIntervalShortcut);
    return javax.swing.KeyStroke.getKeyStroke(lNextIntervalShortcut);
  }

  public javax.swing.KeyStroke getSelectIntervalKeyStroke() throws Exception
  {
    String lSelectIntervalShortcut = WHStaticData.getWhKeyManager().getKeyForFunctionName("SELECT INTERVAL");
    lSelectIntervalShortcut = this.getLastCap(lSelectIntervalShortcut);
    return javax.swing.KeyStroke.getKeyStroke(lSelectIntervalShortcut);
  }

  public javax.swing.KeyStroke getPrintIntervalsKeyStroke() throws Exception
  {
    String lPrintIntervalShortcut = WHStaticData.getWhKeyManager().getKeyForFunctionName("PRINT");
    lPrintIntervalShortcut = this.getLastCap(lPrintIntervalShortcut);
    return javax.swing.KeyStroke.getKeyStroke(lPrintIntervalShortcut);
  }

  // Turns a shortcut such as "Ctrl+P" into the KeyStroke form "ctrl P"
  private String getLastCap(String pUnFormattedShortcut)
  {
    StringBuffer lFormattedShorcut = new StringBuffer();
    // The input must hold a separator and a final character. "Ctrl+P" becomes "ctrl p", the
    // substring drops the last two characters to leave "ctrl", and the final character is re-added
    // upper-cased. Only that one character survives as the key, so only single-character keys keep
    // their meaning. An input shorter than two characters makes substring throw, and null throws
    // at replace.
    pUnFormattedShortcut = pUnFormattedShortcut.replace('+', ' ');
    pUnFormattedShortcut = pUnFormattedShortcut.toLowerCase().trim();
    lFormattedShorcut.append(pUnFormattedShortcut.substring(0, (pUnFormattedShortcut.length() - 2)));
    lFormattedShorcut.append(" ");
    lFormattedShorcut.append((pUnFormattedShortcut.charAt(pUnFormattedShortcut.length() - 1) + "").toUpperCase());
    return lFormattedShorcut.toString();
  }

}
