package oracle.dss.pagingControl;

import java.awt.AlphaComposite;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.dnd.DropTargetListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;
import java.beans.BeanInfo;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.DataviewXML;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.WaitDataAvailableEvent;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.BIPersistenceException;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.javatools.annotations.Concealed;

/**
 * Swing paging control for navigating the page edge of a data source. It
 * extends Dataview; the title and paging control position methods inherited
 * from Dataview do not apply here and simply return.
 */
public class PagingControl extends Dataview implements ComponentListener, FocusListener, MouseListener,
        MouseMotionListener, PagingControlAttributes, PagingControlConstants, ViewComponent {
	private static final long serialVersionUID = 1L;
	/**
     * data source supplying the paged data.
     */
    @Concealed
    protected DataSource m_dataSource=null;
    /**
     * contains the controller for the paging control.
     */
    @Concealed
    protected PagingControlController m_pagingControlController=null;
    /**
     * models the behavior and maintains the state of the paging control.
     */
    @Concealed
    protected PagingControlModel m_pagingControlModel=null;
    @Concealed
    protected CommonPagingControl m_commonPagingControl=null;
    /**
     * format provider, usually the Dataview hosting this paging control. May
     * be null.
     */
    @Concealed
    protected DataviewCommon m_view = null;
    /**
     * print or preview mode flag of the view component
     */
    @Concealed
    protected boolean m_printOrPreviewMode = false;
    /**
     * Handles GUI control over the multi-dimension data slices within the
     * DataSource
     */
    @Concealed
    protected PagingComponent m_pc=null;
    /**
     * Handles the labeling of the various page dimensions within the pageaxis.
     */
    @Concealed
    protected JLabel m_label=null;
    /**
     * JScrollpane to contain all the pages including current.
     */
    @Concealed
    protected JScrollPane m_scrollPane;
    /**
     * zoom factor for components
     */
    @Concealed
    protected int m_zoomFactor = 100;
    @Concealed
    protected static final int BORDER_LEFT_SPACING = 5;
    @Concealed
    protected static final int BORDER_RIGHT_SPACING = 5;
    @Concealed
    protected static final int BORDER_TOP_SPACING = 5;
    @Concealed
    protected static final int BORDER_BOTTOM_SPACING = 5;
    private Font _defaultLabelFont = null;
    private ViewStyle _viewStyle = null;

    private Dimension _prefSize;
    private int _previousItemCount;
    private int _previousPageItemIndex = -1;
    private boolean _dragging;
    private BufferedImage _imgGhost;
    private boolean _pagingControlSelected = false;
    private boolean _embedded = false;

    /**
     * The default consturctor will construct an instance of the PageAxis
     * grapahical component backed by a local data source.
     * 
     * 
     */
    public PagingControl() {
        _setupPagingControlView();
        getAccessibleContext().setAccessibleName(getLabelText());
    }

    /**
     * Use this constructor to create a paging control and attach it to a
     * Dataview or implementation of the DataSource.
     * 
     * 
     * @param ds
     * @see oracle.dss.util.DataSource
     */
    public PagingControl(DataSource ds) {
        m_dataSource = ds;
        _setupPagingControlView();
        getAccessibleContext().setAccessibleName(getLabelText());
    }

    /**
     * 
     * package level paging control constructor for a paging control
     * embedded in the given view.
     * 
     * @param view
     */
    @Concealed
    PagingControl(Dataview view) {
        _embedded = true;
        m_dataSource = view.getDataSource();
        // The common object is created first because setLocale, called next, dereferences
        // m_commonPagingControl.
        m_commonPagingControl = new CommonPagingControl(this, getLocale(), true);
        setCommonDataview(m_commonPagingControl);

        setLocale(view.getLocale());
        setZoomFactor(view.getZoomFactor());

        // Set the format provider to the DataviewCommon for globals
        setFormatProvider(view);

        // 2 is the same edge value that getEdge returns and that updatePageItemStyles queries.
        setLayerMetadataLabelType(view.getLayerMetadataLabelType(2));

        // Calls _setupPagingControlView()
        _setupPagingControlView();
    }

    /**
     * private method to setup the Paging Control model and view.
     * 
     * 
     */
    private void _setupPagingControlView() {
        // The Dataview constructor creates the common object itself with its embedded flag set, so
        // it is reused here rather than replaced.
        if (m_commonPagingControl == null) {
            m_commonPagingControl = new CommonPagingControl(this, getLocale(), false);
        }
        setCommonDataview(m_commonPagingControl);

        // The model has to exist before the data source is set so that it can be handed the same
        // source. init must run before the controller is created, and the style manager is passed
        // to the common object only after the model can supply it.
        m_pagingControlModel = new PagingControlModelAdapter(this);
        setModel(m_pagingControlModel);
        if (m_dataSource != null) {
            setDataSource(m_dataSource);
        } else {
            m_dataSource = new LocalDataSource();
            setDataSource(m_dataSource);
        }
        m_pagingControlModel.setDataSource(m_dataSource);
        init();

        // keep reference to controller.
        m_pagingControlController = new PagingControlControllerAdapter(this, _embedded);
        setController(m_pagingControlController);
        m_commonPagingControl.setPagingControlStyleManager(m_pagingControlModel.getPagingControlStyleManager());

    }

    /**
     * Returns the shared paging control state.
     * 
     */
    @Concealed
    public CommonPagingControl getCommonPagingControl() {
        return m_commonPagingControl;
    }

    /**
     * Sets the given paging control model for this Page Axis instance and
     * fires a property change.
     * 
     * 
     * @param pagingControlModel
     */
    @Concealed
    public void setPagingControlModel(PagingControlModel pagingControlModel) {
        // The superclass model is set first so that listeners notified by the property change see
        // the new model already in place.
        super.setModel(pagingControlModel);
        PagingControlModel oldModel = m_pagingControlModel;
        m_pagingControlModel = pagingControlModel;
        firePropertyChange(this, "PagingControlModel", oldModel, m_pagingControlModel);
    }

    /**
     * Returns the paging control model.
     * 
     * 
     * @return
     */
    public PagingControlModel getPagingControlModel() {
        return m_pagingControlModel;
    }

    /**
     * Sets the paging control controller, cleaning up the previous one, and
     * fires a property change.
     * 
     * @param pagingControlController
     */
    @Concealed
    public void setPagingControlController(PagingControlController pagingControlController) {
        super.setController(pagingControlController);

        // The old controller is cleaned up before it is replaced, and then the change is announced
        // with the old and new controllers.
        PagingControlController oldController = m_pagingControlController;

        // We clean up the existing PC Controller
        if (oldController != null) {
            oldController.cleanUp();
        }

        m_pagingControlController = pagingControlController;

        firePropertyChange(this, "PagingControlController", oldController, m_pagingControlController);
    }

    /**
     * Returns the paging control controller.
     * 
     * @return
     */
    public PagingControlController getPagingControlController() {
        return m_pagingControlController;
    }

    @Concealed
    public void setPagingControlStyleManager(PagingControlStyleManager m) {
        // Without a model this does nothing and fires nothing. Otherwise the style manager is kept
        // in both the model and the common object.
        if (m_pagingControlModel != null) {
            PagingControlStyleManager oldStyle = m_pagingControlModel.getPagingControlStyleManager();
            m_pagingControlModel.setPagingControlStyleManager(m);
            m_commonPagingControl.setPagingControlStyleManager(m);
            firePropertyChange(this, "PagingControlStyleManager", oldStyle, m);
        }
    }

    public PagingControlStyleManager getPagingControlStyleManager() {
        if (m_pagingControlModel != null) {
            return m_pagingControlModel.getPagingControlStyleManager();

        }
        return null;

    }

    /**
     * Adds the listener to the pagingcontrol to receive the
     * pagingControlEvent in the case a recognized event occurs.
     * 
     * 
     * @param l
     */
    public void addPagingControlListener(PagingControlListener l) {
        // Listeners are held by the controller; with no controller, add and remove are ignored.
        if (m_pagingControlController != null) {
            m_pagingControlController.addPagingControlListener(l);
        }
    }

    /**
     * Removes the listener from the pagingcontrol.
     * 
     * 
     * @param l
     */
    public void removePagingControlListener(PagingControlListener l) {
        if (m_pagingControlController != null) {
            m_pagingControlController.removePagingControlListener(l);
        }
    }

    // Data listener interface implementation.

    /**
     * Refreshes on a refresh-type change, then rebuilds the page items if the
     * page is dirty or otherwise updates the current page.
     */
    @Override
    @Concealed
    public void modelDataChanged(DataChangedEvent e) {
        // A refresh is applied before the superclass sees the change. A page-dirty event rebuilds
        // all page items; any other event updates only the current page.
        if (e.getType() == 2) {
            refreshData();
        }
        super.modelDataChanged(e);
        m_commonPagingControl.setDataAccess(e.getDataAccess());
        // Depending on whether event was caused by a page change or a rebuild Pages-change;
        // do a different updatePageItems
        if (e.isPageDirty()) {
            updatePageItems();
        } else {
            updateCurrentPage();
        }
    }

    /**
     * Refreshes and rebuilds the page items once data is available.
     */
    @Override
    @Concealed
    public void modelDataAvailable(DataAvailableEvent e) {
        refreshData();
        super.modelDataAvailable(e);
        m_commonPagingControl.setDataAccess(e.getDataAccess());
        // Page items are rebuilt only once init has created the paging component.
        if (getPagingComponent() != null) {
            updatePageItems();
        }
    }

    /**
     * Refreshes, then defers to the superclass.
     */
    @Override
    @Concealed
    public void modelWaitDataAvailable(WaitDataAvailableEvent e) {
        refreshData();
        super.modelWaitDataAvailable(e);
    }

    /**
     * Sets the view that provides formatting for this paging control.
     */
    @Override
    public void setFormatProvider(DataviewCommon view) {
        m_view = view;
    }

    /**
     * Returns the view that provides formatting for this paging control.
     */
    @Override
    public DataviewCommon getFormatProvider() {
        return m_view;
    }

    /**
     * sets the locale for the pageaxis and updates & resolves the internartion
     * strings for the pageaxis.
     */
    @Override
    @Concealed
    public void setLocale(Locale loc) {
        super.setLocale(loc);
        m_commonPagingControl.setLocale(loc);
        updateResourceBundle();
        // The locale is passed on to the data source only when it is a LocalDataSource.
        if (m_dataSource != null && m_dataSource instanceof LocalDataSource) {
            ((LocalDataSource) m_dataSource).setLocale(loc);
        }
    }

    /**
     * Sync up label's text to recently set International Resource Bundle
     */
    private void updateResourceBundle() {
        // The label text is looked up again through the common object's resources, so it follows
        // the new locale.
        m_commonPagingControl.updateResourceBundle();

        if (m_label != null) {
            m_label.setText(m_commonPagingControl.getIntlString(getLabelText()));
        }
    }

    /**
     * Sets the text of the label.
     * 
     * 
     * @param label
     */
    public void setLabelText(String label) {
        // m_label must exist, which it does after any constructor because each one runs init.
        m_commonPagingControl.setLabelText(label);
        m_label.setText(label);
    }

    /**
     * text for the label.
     * 
     * 
     * @return
     */
    public String getLabelText() {
        return m_commonPagingControl.getLabelText();
    }

    /**
     * label visibility toggle
     * 
     * @param visible
     */
    public void setLabelVisible(boolean visible) {
        m_commonPagingControl.setLabelVisible(visible);
        m_label.setVisible(visible);
        calculatePreferredSize();
        revalidate();
    }

    /**
     * used when rendering the paging control to determine if an additional
     * label element is rendered to specificy the alias of the multi-dimension
     * page dimension.
     * 
     * 
     * @return
     */
    public boolean isLabelVisible() {
        return m_commonPagingControl.isLabelVisible();
    }

    /**
     * Sets the orientation and rebuilds the layout if it changed.
     * 
     */
    public void setOrientation(int orientation) {
        if (orientation != getOrientation()) {
            m_commonPagingControl.setOrientation(orientation);
            // A change of orientation tears down the label, the paging component and the scroll
            // pane and rebuilds them through init, then the page items, keeping the view style.
            // Nothing happens if the orientation is unchanged.
            _viewStyle = getViewStyle();
            removeAll();
            init();
            updatePageItems();
            revalidate();
            repaint();
        }
    }

    public int getOrientation() {
        return m_commonPagingControl.getOrientation();
    }

    /**
     * Specifies whether drag-and-drop is enabled (true) or not (false).
     * 
     * @param dragEnabled
     *            drag enabled property setting
     * @ddexclude
     */
    public void setDragEnabled(boolean dragEnabled) {
        // This requires a controller, so it must not be called after cleanUp.
        m_commonPagingControl.setDragEnabled(dragEnabled);
        if (dragEnabled) {
            getPagingControlController().enableDrag();
        } else {
            getPagingControlController().disableDrag();
        }
    }

    /**
     * Returns drag-and-drop enabled property setting.
     * 
     * @return <code>true</code> if drag and drop is enabled,
     *         <code>false</code> if it is not.
     * @see #setDragEnabled
     * @ddexclude
     */
    public boolean isDragEnabled() {
        return m_commonPagingControl.isDragEnabled();
    }

    /**
     * Specifies whether splitter dragging is enabled (true) or not (false).
     * 
     * @param splitterDragEnabled
     *            splitter drag enabled property setting
     * @ddexclude
     */
    public void setSplitterDragEnabled(boolean splitterDragEnabled) {
        m_commonPagingControl.setSplitterDragEnabled(splitterDragEnabled);
    }

    /**
     * Returns splitter drag enabled property setting.
     * 
     * @return <code>true</code> if splitter dragging is enabled,
     *         <code>false</code> if it is not.
     * @see #setSplitterDragEnabled
     * @ddexclude
     */
    public boolean isSplitterDragEnabled() {
        return m_commonPagingControl.isSplitterDragEnabled();
    }

    /**
     * explicitly set the visibility of the pageaxis, this visibility is
     * independent of the parent container.
     * 
     * @param visible
     */
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        m_commonPagingControl.setVisible(visible);
        // The label is shown only when its own visibility is on, so showing the control never
        // reveals a label the user has turned off.
        if (m_label != null && isLabelVisible()) {
            m_label.setVisible(visible);
        }

        if (m_pc != null) {
            m_pc.setVisible(visible);
        }
    }

    /**
     * @return current remembered visibility state of the paging control
     */
    @Override
    public boolean isVisible() {
        // This returns the remembered flag in the common object, not the Swing component state.
        return m_commonPagingControl.isVisible();
    }

    @Override
    public void setEnabled(boolean b) {
        super.setEnabled(b);

        m_commonPagingControl.setEnabled(b);
        if (m_label != null) {
            m_label.setEnabled(b);
        }

        if (m_pc != null) {
            m_pc.setEnabled(b);
        }
    }

    /**
     * @return current remembered enablement of the paging control
     */
    @Override
    public boolean isEnabled() {
        return m_commonPagingControl.isEnabled();
    }

    /**
     * Specifies whether swapping is allowed.
     * 
     * @param swapAllowed
     *            swap allowed property setting
     * @ddexclude
     */
    @Override
    @Concealed
    public void setSwapAllowed(boolean swapAllowed) {
        m_commonPagingControl.setSwapAllowed(swapAllowed);
        PagingComponent pc = getPagingComponent();
        if (pc != null) {
            pc.setSwapAllowed(swapAllowed);
        }
    }

    /**
     * Returns whether swapping is allowed.
     * 
     * @return <code>true</code> if swapping is allowed,
     *         <code>false</code> if it is not.
     * @see #setSwapAllowed
     * @ddexclude
     */
    @Override
    @Concealed
    public boolean isSwapAllowed() {
        return m_commonPagingControl.isSwapAllowed();
    }

    /**
     * Determines if the page item label is visible, the value associated with
     * the page dimension will be rendered as a button so the user can select
     * the value.
     * 
     * 
     * @param visible
     *            The visible to set.
     */
    public void setPageItemLabelVisible(boolean visible) {
        // Page items are rebuilt only when the value actually changes.
        if (visible != isPageItemLabelVisible()) {
            m_commonPagingControl.setPageItemLabelVisible(visible);

            updatePageItems();
        }
    }

    /**
     * Determines if the page item label is visible.
     * 
     * @return Returns the visible.
     */
    public boolean isPageItemLabelVisible() {
        return m_commonPagingControl.isPageItemLabelVisible();
    }

    @Concealed
    public void setZoomFactor(int zoomFactor) {
        m_zoomFactor = zoomFactor;
        super.setZoomFactor(zoomFactor);

        if (m_pc != null) {
            m_pc.setZoomFactor(zoomFactor);

            if (m_label != null) {
                // scaled from the label's font as init saved it
                if (zoomFactor != 100) {
                    m_label.setFont(scaleFont(_defaultLabelFont, zoomFactor));
                } else {
                    m_label.setFont(_defaultLabelFont);
                }
            }
            calculatePreferredSize();
            revalidate();
        }
    }

    @Override
    public Dimension getPreferredSize() {
        // If we have a value for preferred size lets use that...
        if (_prefSize != null)
            return _prefSize;

        calculatePreferredSize();

        return _prefSize;
    }

    @Override
    public Dimension getMinimumSize() {
        // If we have a value for preferred size lets use that...
        if (_prefSize != null)
            return _prefSize;

        calculatePreferredSize();

        return _prefSize;
    }

    public DropTargetListener getDropTargetListener() {
        return getPagingControlController().getDropTargetListener();
    }

    @Override
    public void cleanUp() {
        // After cleanUp the controller is null, so drag, selection and drop methods that use it
        // will fail if called.
        m_pc.removeMouseListener(this);
        m_pc.removeMouseMotionListener(this);

        m_pagingControlController.cleanUp();
        m_pagingControlController = null;

        m_scrollPane = null;

        removeComponentListener(this);
        super.cleanUp();
    }

    /**
     * Builds the label, the paging component and its scroll pane.
     */
    private void init() {
        setName("PagingControl_PageAxis");
        if (getOrientation() == BoxLayout.X_AXIS) {
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        } else {
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        }

        add(m_label = new JLabel(getLabelText()));
        m_label.setVisible(isLabelVisible());
        m_label.setName("PagingControl_Label");

        // Save off the default label font...
        _defaultLabelFont = m_label.getFont();

        m_pc = new PagingComponent(this);
        // Apply a view style set before the paging component existed
        if (_viewStyle != null) {
            m_pc.setViewStyle(_viewStyle);
        }
        m_pc.setZoomFactor(getZoomFactor());

        // initialize enablement correctly
        m_pc.setEnabled(isEnabled());
        m_pc.setSwapAllowed(isSwapAllowed());
        m_pc.addMouseListener(this);
        m_pc.addMouseMotionListener(this);

        m_scrollPane = new JScrollPane(m_pc);
        add(m_scrollPane);
        // Every scroll, horizontal or vertical, repaints the whole control.
        m_scrollPane.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
            @Override
            public void adjustmentValueChanged(AdjustmentEvent e) {
                PagingControl.this.repaint();
            }
        });
        m_scrollPane.getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener() {
            @Override
            public void adjustmentValueChanged(AdjustmentEvent e) {
                PagingControl.this.repaint();
            }
        });
        m_scrollPane.setName("PagingControl_ScrollPane");

        removeComponentListener(this);
        addComponentListener(this);

        // Set a border to give the paging control some spacing
        setBorder(BorderFactory.createEmptyBorder(BORDER_TOP_SPACING, BORDER_LEFT_SPACING, BORDER_BOTTOM_SPACING, BORDER_RIGHT_SPACING));
    }

    @Override
    @Concealed
    public void componentShown(ComponentEvent e) {
        revalidate();
        calculatePreferredSize();
    }

    @Override
    @Concealed
    public void componentResized(ComponentEvent e) {
        revalidate();
        calculatePreferredSize();
    }

    @Override
    @Concealed
    public void componentHidden(ComponentEvent e) {
        // Do Nothing
    }

    @Override
    @Concealed
    public void componentMoved(ComponentEvent e) {
        // Do Nothing
    }

    /**
     * Computes the preferred size from the label, the viewport, the scroll bar
     * and the border spacing.
     */
    void calculatePreferredSize() {
        // The result is cached in _prefSize until the next call. For a horizontal layout with a
        // visible label 60 wide and 16 high, a viewport of 200 by 24 and a scroll bar 15 wide, the
        // width is 60+200+15+5+5 = 285 and the height is max(24,16)+5+5+4 = 38.
        int width;
        int height;
        // the viewport is as large as the page items, as they are now
        m_scrollPane.getViewport().setPreferredSize(m_pc.getPreferredScrollableViewportSize());

        if (getOrientation() == BoxLayout.X_AXIS) {
            int scrollBarWidth = m_scrollPane.getVerticalScrollBar().getMinimumSize().width;
            if (isLabelVisible()) {
                width = m_label.getPreferredSize().width + m_scrollPane.getViewport().getPreferredSize().width + scrollBarWidth
                        + BORDER_LEFT_SPACING + BORDER_RIGHT_SPACING;
                height = Math.max(m_scrollPane.getViewport().getPreferredSize().height, m_label.getPreferredSize().height)
                        + BORDER_TOP_SPACING + BORDER_BOTTOM_SPACING + 4;
            } else {
                width = m_scrollPane.getViewport().getPreferredSize().width + scrollBarWidth + BORDER_LEFT_SPACING + BORDER_RIGHT_SPACING;
                height = m_scrollPane.getViewport().getPreferredSize().height + BORDER_TOP_SPACING + BORDER_BOTTOM_SPACING + 4;
            }
        } else {
            // The horizontal scroll bar's height is added to the height below.
            int scrollBarHeight = m_scrollPane.getHorizontalScrollBar().getMinimumSize().height;
            if (isLabelVisible()) {
                width = Math.max(m_scrollPane.getViewport().getPreferredSize().width, m_label.getPreferredSize().width)
                        + BORDER_LEFT_SPACING + BORDER_RIGHT_SPACING;
                height = m_scrollPane.getViewport().getPreferredSize().height + m_label.getPreferredSize().height + scrollBarHeight
                        + BORDER_TOP_SPACING + BORDER_BOTTOM_SPACING;
            } else {
                width = m_scrollPane.getViewport().getPreferredSize().width + BORDER_LEFT_SPACING + BORDER_RIGHT_SPACING;
                height = m_scrollPane.getViewport().getPreferredSize().height + scrollBarHeight + BORDER_TOP_SPACING
                        + BORDER_BOTTOM_SPACING;
            }
        }

        _prefSize = new Dimension(width, height);
    }

    void setDragging(boolean dragging) {
        if (dragging != isDragging()) {
            _dragging = dragging;
        }
    }

    boolean isDragging() {
        return _dragging;
    }

    /**
     * Paints this control into a half-transparent image for dragging.
     */
    BufferedImage getDragImage() {
        int width = getWidth();
        int height = getHeight();

        // A zero width or height returns null, because BufferedImage rejects empty dimensions.
        if ((width != 0) && (height != 0)) {
            BufferedImage ghostImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);

            Graphics2D g2 = ghostImage.createGraphics();
            // Set custom composite
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, 0.5f));
            paint(g2);
            g2.dispose();

            return ghostImage;
        }

        return null;
    }

    protected JLabel getLabel() {
        return m_label;
    }

    /**
     * An instance of the PagingComponent, which holds the page items.
     * 
     * 
     * @return
     */
    @Concealed
    public PagingComponent getPagingComponent() {
        return m_pc;
    }

    /**
     * used to signal the pageaxis that the current page has changed.
     * 
     * 
     */
    @Concealed
    public void updateCurrentPage() {
        // If PagingControl model is not set or set to Default then skip this
        if (m_pagingControlModel.getDataAccess() == null)
            return;

        // update Current page.
        PagingComponent pc = getPagingComponent();
        if (pc != null) {

            pc.updateCurrentPage();
        }

        calculatePreferredSize();
    }

    /**
     * Rebuilds the page items, re-adds listeners and updates page item
     * styles.
     */
    @Concealed
    public void updatePageItems() {
        // Sanity check for null model
        if (m_pagingControlModel == null)
            return;
        // If PagingControl model is not set or set to Default, there are no page items
        DataAccess da = m_pagingControlModel.getDataAccess();
        PagingComponent pc = getPagingComponent();
        if (da == null) {
            if (pc != null)
                pc.newPageItems();
            return;
        }

        // update page items
        if (pc != null) {
            // The item count is saved before the rebuild so that focusGained can tell whether the
            // number of page items changed since focus was last placed.
            _previousItemCount = pc.getComponentCount();
            // Listeners must come off the old items before newPageItems replaces them and go onto
            // the new ones afterwards. Reversing this order would leave the old items still wired
            // and the new items deaf to mouse and focus events.
            removePageItemListeners();
            getPagingComponent().newPageItems();
            addPageItemListeners();
        }
        updatePageItemStyles();
        calculatePreferredSize();
    }

    @Concealed
    private void addPageItemListeners() {
        for (int i = 0; i < m_pc.getComponentCount(); i++) {
            addPIM((PageItem) m_pc.getComponent(i));
        }
    }

    @Concealed
    private void removePageItemListeners() {
        for (int i = 0; i < m_pc.getComponentCount(); i++) {
            removePIM((PageItem) m_pc.getComponent(i));
        }
    }

    /**
     * Listeners added for the pageitem and its first two children.
     * 
     * @param pi
     */
    private void addPIM(PageItem pi) {
        // Each PageItem must have at least two child components; getComponent(1) throws when it
        // has fewer. Children are wired too because mouse events go to the deepest component, not
        // to the PageItem.
        pi.addMouseListener(this);
        pi.addMouseMotionListener(this);
        pi.addFocusListener(this);
        pi.getComponent(0).addMouseListener(this);
        pi.getComponent(0).addMouseMotionListener(this);
        pi.getComponent(1).addMouseListener(this);
        pi.getComponent(1).addMouseMotionListener(this);
    }

    /**
     * Removes listeners from the pageitem and its first two children.
     * 
     * @param pi
     */
    private void removePIM(PageItem pi) {
        pi.removeMouseListener(this);
        pi.removeMouseMotionListener(this);
        pi.removeFocusListener(this);
        pi.getComponent(0).removeMouseListener(this);
        pi.getComponent(0).removeMouseMotionListener(this);
        pi.getComponent(1).removeMouseListener(this);
        pi.getComponent(1).removeMouseMotionListener(this);
    }

    @Override
    @Concealed
    public void mouseDragged(MouseEvent e) {
        processMouseMotionEvent(convertMouseEvent(e));
    }

    @Override
    @Concealed
    public void mouseMoved(MouseEvent e) {
        processMouseMotionEvent(convertMouseEvent(e));
    }

    @Override
    @Concealed
    public void mouseClicked(MouseEvent e) {
        processMouseEvent(convertMouseEvent(e));
    }

    /**
     * Forwards the event and selects the page item on a right click.
     */
    @Override
    @Concealed
    public void mousePressed(MouseEvent e) {
        // The event is forwarded before the selection changes, so listeners see the press with the
        // old selection still in place. Only a right button press on a PageItem child selects that
        // item.
        processMouseEvent(convertMouseEvent(e));
        if ((e.getSource() instanceof JComponent) && (((JComponent) e.getSource()).getParent() instanceof PageItem)
                && SwingUtilities.isRightMouseButton(e)) {
            getPagingComponent().setSelectedItem((PageItem) ((((JComponent) e.getSource()).getParent())));
        }
    }

    @Override
    @Concealed
    public void mouseReleased(MouseEvent e) {
        processMouseEvent(convertMouseEvent(e));
    }

    @Override
    @Concealed
    public void mouseEntered(MouseEvent e) {
        processMouseEvent(convertMouseEvent(e));
    }

    @Override
    @Concealed
    public void mouseExited(MouseEvent e) {
        processMouseEvent(convertMouseEvent(e));
    }

    /**
     * focus gained
     */
    @Override
    @Concealed
    public void focusGained(FocusEvent e) {
        if (!e.isTemporary()) {
            // The cast holds because addPIM registers this focus listener only on PageItem
            // instances.
            int i = m_pc.getIndex((PageItem) e.getSource());
            int itemCount = m_pc.getComponentCount();
            // Focus can arrive from a PageItem that newPageItems has already removed, so getIndex
            // returns -1. In that case focus moves to a surviving item and this event is not
            // forwarded. For example, with a stored index of 4 and 3 items left, focus goes to
            // index 2; with the count unchanged, the stored index is refocused; with 5 items
            // before and 4 now and a stored index of 2, focus steps back to index 1, never below
            // 0. With no items left, the event falls through to processFocusEvent.

            // Could not find the Page Item that is gaining focus
            if (i == -1) {
                PageItem pi = null;
                if (itemCount > 0) {
                    if (_previousPageItemIndex > itemCount - 1) {
                        _previousPageItemIndex = itemCount - 1;
                        pi = m_pc.getItem(_previousPageItemIndex);
                    } else if (itemCount == _previousItemCount) {
                        if (_previousPageItemIndex != -1) {
                            pi = m_pc.getItem(_previousPageItemIndex);
                        }
                    } else {
                        _previousPageItemIndex = _previousPageItemIndex - 1;
                        if (_previousPageItemIndex < 0) {
                            _previousPageItemIndex = 0;
                        }
                        pi = m_pc.getItem(_previousPageItemIndex);
                    }
                    if (pi != null) {
                        pi.requestFocus();
                    }
                    // Returning here keeps the event for the removed item from reaching focus
                    // listeners; the requestFocus above produces a new event for the surviving
                    // item.
                    return;
                }
            } else {
                _previousPageItemIndex = i;
            }
        }
        processFocusEvent(e);
    }

    /**
     * focuslost
     */
    @Override
    @Concealed
    public void focusLost(FocusEvent e) {
        processFocusEvent(e);
    }

    /**
     * @param e
     * @return
     */
    @Concealed
    protected MouseEvent convertMouseEvent(MouseEvent e) {
        // Events from a child of a PageItem are re-sourced to the PageItem; all other events are
        // re-sourced to this control. The x and y values are copied unchanged, so they stay
        // relative to the component that first received the event.
        if ((e.getSource() instanceof JComponent) && (((JComponent) e.getSource()).getParent() instanceof PageItem)) {
            return createPageItemMouseEvent(e);
        } else {
            return createPageControlMouseEvent(e);
        }
    }

    /**
     * @param e
     * @return
     */
    @Concealed
    protected MouseEvent createPageItemMouseEvent(MouseEvent e) {
        return new MouseEvent(((JComponent) e.getSource()).getParent(), e.getID(), e.getWhen(), e.getModifiers(),
                e.getX(), e.getY(), e.getClickCount(), e.isPopupTrigger());
    }

    /**
     * @param e
     * @return
     */
    @Concealed
    protected MouseEvent createPageControlMouseEvent(MouseEvent e) {
        return new MouseEvent(this, e.getID(), e.getWhen(), e.getModifiers(), e.getX(), e.getY(), e.getClickCount(),
                e.isPopupTrigger());
    }

    /**
     * @return Returns the _previousItemCount.
     */
    @Concealed
    int getPreviousItemCount() {
        return _previousItemCount;
    }

    /**
     * @return Returns the _previousPageItemIndex.
     */
    @Concealed
    int getPreviousPageItemIndex() {
        return _previousPageItemIndex;
    }

    @Concealed
    public void setPreviousPageItemIndex(int previousPageItemIndex) {
        this._previousPageItemIndex = previousPageItemIndex;
    }

    @Override
    public int getID() {
        return 3;
    }

    @Override
    public String getComponentName() {
        return "PageHeader";
    }

    @Override
    public BeanInfo getBeanInfo() {
        return null;
    }

    @Concealed
    public int getEdge() {
        // This is the same edge value passed to getLayerMetadataLabelType in the embedded
        // constructor and used in updatePageItemStyles.
        return 2;
    }

    // The following Dataview methods do not apply to the paging control.

    @Override
    @Concealed
    public final ViewPagingControl getPagingControl() {
        // These Dataview features are final here, so subclasses cannot turn titles or paging
        // control positioning back on.
        return null;
    }

    @Override
    @Concealed
    public final void setPagingControlPosition(int pcp) {
    }

    @Override
    @Concealed
    public final int getPagingControlPosition() {
        return -1;
    }

    @Override
    @Concealed
    protected final void positionPagingControl(int pos) {
    }

    @Override
    @Concealed
    public final DataviewTitles getDataviewTitle() {
        return null;
    }

    @Override
    @Concealed
    public final DataviewTitles getDataviewSubtitle() {
        return null;
    }

    @Override
    @Concealed
    public final DataviewTitles getDataviewFootnote() {
        return null;
    }

    @Override
    @Concealed
    protected final void createTitles() {
        // Do Nothing
    }

    @Override
    @Concealed
    public String getVersion() {
        return "4.0.0.0";
    }

    @Override
    @Concealed
    public String getIntlString(String ks) {
        return m_commonPagingControl.getIntlString(ks);
    }

    // Overriding base class
    @Override
    @Concealed
    protected DataviewXML getViewXML() {
        return m_commonPagingControl.getViewXML();
    }

    /**
     * Returns the height of the view as presented on the screen.
     * 
     * @return the calculated presentation height
     */
    @Override
    public int getPresentationHeight() {
        return getBounds().height;
    }

    /**
     * Returns the width of the view as presented on the screen.
     * 
     * @return the calculated presentation width
     */
    @Override
    public int getPresentationWidth() {
        return getBounds().width;
    }

    @Override
    @Concealed
    public boolean isDrillingSupported() {

        return m_commonPagingControl.isDrillingSupported();
    }

    @Override
    @Concealed
    public boolean isPrintOrPreviewMode() {
        return m_printOrPreviewMode;
    }

    @Override
    public int getViewType() {
        return 4;
    }

    @Override
    @Concealed
    public Object getComponentFromID(int ID) {
        // IDs 3 and 4 both map to the paging component and 5 maps to this control; any other ID
        // gives null.
        switch (ID) {
        case 3:
        case 4:
            return getPagingComponent();
        case 5:
            return this;
        }
        return null;
    }

    @Override
    @Concealed
    protected String getNameFromID(int ID) {
        // Only IDs 3 and 4 have names; all others give null.
        switch (ID) {
        case 3:
            return "PageHeader";
        case 4:
            return "PageItem";
        }

        return null;
    }

    /**
     * Accessor for dataUnformattedSupported
     * 
     * @param dataUnformattedSupported
     *            Set the DataUnformattedSupported property
     */
    @Override
    @Concealed
    protected void setDataUnformattedSupported(boolean dataUnformattedSupported) {
        super.setDataUnformattedSupported(dataUnformattedSupported);
    }

    /**
     * Accessor for metadataLongLabelSupported
     * 
     * @param metadataLongLabelSupported
     *            Set the MetadataLongLabelSupported property
     */
    @Override
    @Concealed
    protected void setMetadataLongLabelSupported(boolean metadataLongLabelSupported) {
        super.setMetadataLongLabelSupported(metadataLongLabelSupported);
    }

    /**
     * Accessor for metadataMediumLabelSupported
     * 
     * @param metadataMediumLabelSupported
     *            Set the MetadataMediumLabelSupported property
     */
    @Override
    @Concealed
    protected void setMetadataMediumLabelSupported(boolean metadataMediumLabelSupported) {
        super.setMetadataMediumLabelSupported(metadataMediumLabelSupported);
    }

    /**
     * Accessor for metadataShortLabelSupported
     * 
     * @param metadataShortLabelSupported
     *            the new value for ShortLabelSupported
     */
    @Override
    @Concealed
    protected void setMetadataShortLabelSupported(boolean metadataShortLabelSupported) {
        super.setMetadataShortLabelSupported(metadataShortLabelSupported);
    }

    /**
     * Accessor for metadataValueSupported
     * 
     * @param metadataValueSupported
     *            Set the MetadataValueSupported property
     */
    @Override
    @Concealed
    protected void setMetadataValueSupported(boolean metadataValueSupported) {
        super.setMetadataValueSupported(metadataValueSupported);
    }

    /**
     * Accessor for layerMetaLongLabelSupported
     * 
     * @param layerMetaLongLabelSupported
     *            Set the LayerMetaLongLabelSupported property
     */
    @Override
    @Concealed
    protected void setLayerMetaLongLabelSupported(boolean layerMetaLongLabelSupported) {
        super.setLayerMetaLongLabelSupported(layerMetaLongLabelSupported);
    }

    /**
     * Accessor for layerMetaMediumLabelSupported
     * 
     * @param layerMetaMediumLabelSupported
     *            Set the LayerMetaMediumLabelSupported property
     */
    @Override
    @Concealed
    protected void setLayerMetaMediumLabelSupported(boolean layerMetaMediumLabelSupported) {
        super.setLayerMetaMediumLabelSupported(layerMetaMediumLabelSupported);
    }

    /**
     * Accessor for layerMetaShortLabelSupported
     * 
     * @param layerMetaShortLabelSupported
     *            Set the LayerMetaShortLabelSupported property
     */
    @Override
    @Concealed
    protected void setLayerMetaShortLabelSupported(boolean layerMetaShortLabelSupported) {
        super.setLayerMetaShortLabelSupported(layerMetaShortLabelSupported);
    }

    /**
     * Accessor for layerMetaNameSupported
     * 
     * @param layerMetaNameSupported
     *            Set the LayerMetaNameSupported property
     */
    @Override
    @Concealed
    protected void setLayerMetaNameSupported(boolean layerMetaNameSupported) {
        super.setLayerMetaNameSupported(layerMetaNameSupported);
    }

    /**
     * Fires a property change event to registered listeners.
     * 
     * @param source
     *            the object source of the property received
     * @param propertyName
     *            the name of the property received
     * @param oldValue
     *            the old value
     * @param newValue
     *            the new value
     */
    @Override
    @Concealed
    protected void firePropertyChange(Object source, String propertyName, Object oldValue, Object newValue) {
        // The source argument is not used.
        boundSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Selects the specified object.
     * 
     * @param selObj
     *            object to select
     * @return always true
     */
    @Override
    public boolean selectObject(ComponentHandle selObj) {
        getPagingControlController().setSelectedObject(selObj);
        // The result is always true, whatever the controller does with the object.
        return true;
    }

    /**
     * Retrieves the selected object.
     * 
     * @return ComponentHandle object selected
     */
    @Override
    public ComponentHandle getSelectedObject() {
        return getPagingControlController().getSelectedObject();
    }

    @Override
    @Concealed
    public void updatePagingControlStyles() {
        updatePageItemStyles();
    }

    @Override
    @Concealed
    public void metadataStyleChanged() {

        updatePagingControlStyles();
    }

    @Override
    @Concealed
    protected void metadataLabelTypeChanged() {
        super.metadataLabelTypeChanged();
        updatePageItems();
        revalidate();
        repaint();
    }

    @Override
    @Concealed
    protected void refreshData() {
        // If a page item was selected, focus goes back to the last focused item and the selected
        // flag is cleared. When the stored index is not -1, the paging component must exist.
        int index = getPreviousPageItemIndex();
        if (index != -1 && getPagingComponent().isPageItemSelected()) {
            getPagingComponent().getItem(index).requestFocus();
            getPagingComponent().setPageItemSelected(false);
        }
        invalidate();
        repaint();
    }

    @Override
    @Concealed
    public void initialize(Hashtable env) {
        m_commonPagingControl.initialize(env);
    }

    /**
     * Delegates context setup to the common paging control.
     */
    @Override
    @Concealed
    protected void setContext() {
        m_commonPagingControl.setContext();
    }

    /**
     * @ddexclude Implements API of {@link oracle.dss.dataView.ViewComponent}
     * 
     */
    @Override
    public boolean setXMLAsString(String xmlData) throws BIPersistenceException {
        HashMap pageaxisMap = new HashMap();
        m_commonPagingControl.setXML(xmlData, pageaxisMap);
        applyXMLPropsOnPC(pageaxisMap);
        // This always reports true; failures surface only as exceptions.
        return true;
    }

    /**
     * Applies the "PageHeader" properties read from XML.
     * 
     * @param hashmap
     */
    private void applyXMLPropsOnPC(HashMap hashmap) {
        // The map must hold a "PageHeader" entry, and each value must have the type it is cast to
        // below. Keys are visited in HashMap order, so the order in which the properties are
        // applied is not fixed.
        HashMap pcHashMap = (HashMap) hashmap.get("PageHeader");
        Iterator pcIter = pcHashMap.keySet().iterator();
        while (pcIter.hasNext()) {
            String key = (String) pcIter.next();
            if (key.equals("labelVisible")) {
                Boolean labelVisible = (Boolean) pcHashMap.get(key);
                this.setLabelVisible(labelVisible.booleanValue());
            } else if (key.equals("orientation")) {
                String orientation = (String) pcHashMap.get(key);
                // Any orientation other than "VERTICAL" is treated as horizontal.
                if (orientation.equals("VERTICAL")) {
                    this.setOrientation(BoxLayout.Y_AXIS);
                } else {
                    this.setOrientation(BoxLayout.X_AXIS);
                }
            } else if (key.equals("dragEnabled")) {
                Boolean dragEnabled = (Boolean) pcHashMap.get(key);
                this.setDragEnabled(dragEnabled.booleanValue());
            } else if (key.equals("visible")) {
                Boolean visible = (Boolean) pcHashMap.get(key);
                this.setVisible(visible.booleanValue());
            } else if (key.equals("enabled")) {
                Boolean enabled = (Boolean) pcHashMap.get(key);
                this.setEnabled(enabled.booleanValue());
            } else if (key.equals("swapAllowed")) {
                Boolean swapAllowed = (Boolean) pcHashMap.get(key);
                this.setSwapAllowed(swapAllowed.booleanValue());
            } else if (key.equals("ViewStyle")) {
                ObjectNode viewStyleNode = (ObjectNode) pcHashMap.get(key);
                // The style XML goes into whichever style getViewStyle returns: the paging
                // component's own style, or the pending one when the control is not yet built.
                getViewStyle().setXML(viewStyleNode, getVersion(), 0);
                // applies the restored style to the page items
                setViewStyle(getViewStyle());
            }
        }

    }

    /**
     * @ddexclude Implements API of {@link oracle.dss.dataView.ViewComponent}
     * 
     */
    @Override
    @Concealed
    public PersistableAttributes getPersistableAttributes(PersistableAttributes pa) {
        return m_commonPagingControl.getPersistableAttributes(pa);
    }

    /**
     * @ddexclude Implements API of {@link oracle.dss.dataView.ViewComponent}
     * 
     */
    @Override
    public void setPersistableComponents(AggregateInfo[] polist) {
        m_commonPagingControl.setPersistableComponents(polist);
    }

    /**
     * @ddexclude Implements API of {@link oracle.dss.dataView.ViewComponent}
     * 
     */
    @Override
    public boolean readXML(InputStream is, int resetLevel) throws BIIOException, BISAXException, BIParseException {
        HashMap pageAxisHashMap = new HashMap();
        m_commonPagingControl.readXML(is, resetLevel, pageAxisHashMap);
        applyXMLPropsOnPC(pageAxisHashMap);
        return true;

    }

    /**
     * @ddexclude Implements API of {@link oracle.dss.dataView.ViewComponent}
     * 
     */
    @Override
    public boolean setXML(String xml, int resetLevel) throws BIIOException, BISAXException, BIParseException {
        // Read as readXML does: the common object needs a map to put the values in, and they are
        // applied from it.
        return readXML(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), resetLevel);
    }

    @Override
    protected void resetToDefault(int reset, String version) {
        // Reject out-of-range arguments.
        if (reset < 0 || reset > 5) {
            getErrorHandler().log("invalid reset argument", getClass().getName(), "resetToDefault(int reset)");
            return;
        }
        if (reset == 0) {
            getErrorHandler().log("attempt to reset to default with argument of RESET_NONE", getClass().getName(),
                    "resetToDefault(int reset)");
            return;
        }

        ((PagingControlXML) m_commonPagingControl.getViewXML()).resetPagingControlXML(reset);

        // The XML is reset and listeners are removed before the model, data source and controller
        // are replaced.
        removeListeners(reset);

        // Levels 2, 4 and 5 replace the model, the data source and the controller. Levels 1 and 3
        // keep them and clear only the selection.
        if (reset == 4 || reset == 2 || reset == 5) {
            setPagingControlModel(new PagingControlModelAdapter(this));
            removeErrorHandler();
            setDataSource(new LocalDataSource());
            setPagingControlController(new PagingControlControllerAdapter(this, _embedded));
        } else if (reset == 3 || reset == 1) {
            getPagingControlController().setSelectedObject(null);
        }

        PagingComponent pc = getPagingComponent();

        // Before the first render there is no paging component, so the pending view style is reset
        // in its place.
        if (pc != null) {
            pc.resetToDefault(reset);
        } else {
            // the paging component does not exist yet
            // (i.e., reset before render).
            getViewStyle().resetToDefault(reset);
        }

        // restore the default swap allowed setting
        setSwapAllowed(PagingControlDefaultValues.isSwapAllowed());
    }

    @Override
    @Concealed
    public void setObjectNode(ObjectNode node, String docVersion, int resetLevel) {
        m_commonPagingControl.setObjectNode(node, docVersion, resetLevel);
    }

    @Override
    @Concealed
    public ObjectNode getObjectNode(boolean componentsOnly) {
        return m_commonPagingControl.getObjectNode(componentsOnly);
    }

    @Override
    public void setViewStyle(ViewStyle vs) {
        PagingComponent pc = getPagingComponent();

        if (pc != null) {
            pc.setViewStyle(vs);
        } else {
            // the case when a paging component
            // is not generated; ie., the page axis
            // hasn't been rendered yet.
            _viewStyle = (ViewStyle) vs.clone();
            _viewStyle.setView(getFormatProvider());
        }
    }

    @Override
    public ViewStyle getViewStyle() {
        ViewStyle ret = null;
        PagingComponent pc = getPagingComponent();

        if (pc != null) {
            ret = pc.getViewStyle();
        } else {
            // the case when a paging component
            // is not generated
            if (_viewStyle == null) {
                _viewStyle = new ViewStyle();
                _viewStyle.setView(getFormatProvider());
            }

            ret = _viewStyle;
        }

        return ret;
    }

    @Concealed
    public void updatePageItemStyles() {
        // The data access, the paging component and the style manager must all be non-null here;
        // none of them is checked.
        int edge = 2;
        PagingComponent pc = getPagingComponent();
        int depth;
        ViewStyle vs;
        int pageSlice = -1;

        // If the page edge lookup fails, pageSlice stays -1 and styling continues with that value.
        try {
            pageSlice = m_pagingControlModel.getDataAccess().getEdgeCurrentSlice(edge);
        } catch (EdgeOutOfRangeException eoore) {
            getErrorHandler().log("edge out of range when getting current page slice", getClass().getName(),
                    "updatePageItemStyles()");
        }

        // Items are styled by position, and that position is passed to the style manager as the
        // depth.
        for (depth = 0; depth < pc.getComponentCount(); depth++) {
            PageItem pi = pc.getItem(depth);

            // ask the style manager for a metadata style, using the
            // default getViewStyle() for comparison
            vs = getPagingControlStyleManager().getMetadataStyle(this, pi.getSelectedValue(), getViewStyle(), depth,
                    pageSlice);

            // fall back to the view style when no metadata style is returned
            if (vs == null) {
                // clone our viewstyle so we can change values
                // and not mess up our original viewstyle
                vs = (ViewStyle) (getViewStyle().clone());
            }

            // When the zoom is not 100, the style is rescaled from its own font. Both branches set
            // the view, because the fonts are not applied without it.
            if (getZoomFactor() != 100) {
                vs = vs.scaleStyle(vs.getFont());
                vs.setView(getFormatProvider());
            } else {
                // make sure view is set from Dataview or
                // else font's wont be applied...
                vs.setView(getFormatProvider());
            }

            pi.setAppearance(vs);
        }
    }
}
