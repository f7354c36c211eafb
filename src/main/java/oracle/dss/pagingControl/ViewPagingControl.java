/*
 * Wraps a PagingControl in a left-aligned JPanel so that a Dataview can host it as a view
 * component. Almost every public method forwards to the inner control, and the label-type calls
 * are fixed to the page edge, 2. The panel listens to its own show and resize events and has the
 * inner control revalidate and recompute its preferred size. cleanUp removes that listener.
 */
package oracle.dss.pagingControl;

import java.awt.FlowLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.BeanInfo;
import java.util.Locale;

import javax.swing.JPanel;

import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.ViewComponent;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataSource;
import oracle.dss.util.xml.ObjectNode;
import oracle.javatools.annotations.Concealed;

/*
 *  This class is the Paging Control wrapper.
 *  
 */

public class ViewPagingControl extends JPanel
implements ComponentListener, ViewComponent, PagingControlAttributes
{  
private static final long serialVersionUID = 1L;

//----------------------------------------------------------------------
//  PRIVATE VARIABLES
//----------------------------------------------------------------------
private Dataview _view;
private PagingControl _pagingControl;
private int _previousItemCount; 
private int _previousPageItemIndex = -1;

@Concealed
public ViewPagingControl(Dataview view)
{
  super();
  
  _view = view;
  // Left alignment with zero gaps puts the inner control at the panel's left edge with no padding.
  setLayout(new FlowLayout(FlowLayout.LEFT, 0,0));
  initPagingControl();
}
  
private void initPagingControl()
{
  setName("PagingControl_PageAxis");

  // A null view gives a PagingControl built without a view; otherwise the control is tied to the
  // given Dataview.
  if (_view == null) {
    this._pagingControl = new PagingControl();
  } else {
    this._pagingControl = new PagingControl(_view);
  }

  // The control is added once it exists, and the listener registered next makes the panel pass its
  // own size and visibility changes on to it.
  this.add(_pagingControl);
  addComponentListener(this);
}

 

// edge 2 is the page edge
public void setLayerMetadataLabelType(String type)
{
  // The page edge index 2 is fixed here, so callers cannot reach other edges through this wrapper.
  _pagingControl.setLayerMetadataLabelType(2, type);
}
  
public String getLayerMetadataLabelType()
{
  return _pagingControl.getLayerMetadataLabelType(2);
}

public void setMemberMetadataLabelType(String type)
{
  _pagingControl.setMemberMetadataLabelType(2, type);
}
  
public String getMemberMetadataLabelType()
{
  return _pagingControl.getMemberMetadataLabelType(2);
}

@Concealed
public void componentShown(ComponentEvent e) {
  // Shown and resized events run the same two steps: revalidate the inner control, then recompute
  // its preferred size.
  _pagingControl.revalidate();
  _pagingControl.calculatePreferredSize();
}
   
@Concealed
public void componentResized(ComponentEvent e)
{   
  _pagingControl.revalidate();
  _pagingControl.calculatePreferredSize();
}
      
// empty method from implementing ComponentListener
@Concealed
public void componentHidden(ComponentEvent e) {} 
 
 // empty method from implementing ComponentListener
@Concealed
public void componentMoved(ComponentEvent e) {}       


// remove listeners
public void cleanUp()
{
  // Undoes the addComponentListener call in initPagingControl, after which show and resize events
  // no longer reach the inner control.
  removeComponentListener(this);
}

// ------------------------------------------ //
// DELEGATE TO VIEW
// ------------------------------------------ //
@Concealed
public void setDataSource(DataSource ds){
 // Only the inner control receives the source; the panel keeps no reference to it.
 _pagingControl.setDataSource(ds);
}

public void setDataDirector(DataDirector dd){
 _pagingControl.setDataDirector(dd); 
}

public void setFormatProvider(DataviewCommon view){
	_pagingControl.setFormatProvider(view);
}

public DataviewCommon getFormatProvider(){
	return _pagingControl.getFormatProvider();
}

public void setOrientation(int orientation)
{
  _pagingControl.setOrientation(orientation);
}

// ------------------------------------------ //
// IMPLEMENTATION CODE RETURNS TO VIEW METHODS
// ------------------------------------------ //
@Concealed
public PagingComponent getPagingComponent(){
  return _pagingControl.getPagingComponent();
}

@Concealed
public void updatePageItems(){    
  _pagingControl.updatePageItems();
}

@Concealed
public int getPreviousPageItemIndex(){    
  return _pagingControl.getPreviousPageItemIndex();
}

public int getID()
{
  return _pagingControl.getID();
}

public String getComponentName()
{
  return _pagingControl.getComponentName();
}

public BeanInfo getBeanInfo()
{
  return _pagingControl.getBeanInfo();
}

@Concealed
public int getEdge()
{
  return _pagingControl.getEdge();
}

public ViewStyle getViewStyle()
{
  return _pagingControl.getViewStyle();
}

public void setViewStyle(ViewStyle vs)
{
  _pagingControl.setViewStyle(vs);
}

@Concealed
public void setLocale(Locale loc)
{
  // The locale goes to the inner control only, and the panel's inherited setLocale is not called.
  _pagingControl.setLocale(loc);
}

public void setEnabled(boolean enabled)
{
  // Enabled state is forwarded the same way, and isEnabled reports the inner control's value, not
  // the panel's own.
  _pagingControl.setEnabled(enabled);
}

public boolean isEnabled()
{
  return _pagingControl.isEnabled();
}

@Concealed
public void setZoomFactor(int zoom)
{
  // zoom should be updated first
  _pagingControl.setZoomFactor(zoom);
  // update local variables
  updatePageItemStyles();
}

@Concealed
public int getZoomFactor()
{
  return _pagingControl.getZoomFactor();
}

@Concealed
public void updatePageItemStyles()
{
  // setZoomFactor also runs this, right after it forwards the zoom.
  _pagingControl.updatePageItemStyles();
}

@Concealed
public void setObjectNode(ObjectNode node, String version, int updLevel)
{
  // Persistence calls pass straight through, and the panel adds none of its own state to the node.
  _pagingControl.setObjectNode(node, version, updLevel);
}

@Concealed
public ObjectNode getObjectNode(boolean getDefault)
{
  return _pagingControl.getObjectNode(getDefault);
}

@Concealed
public void resetToDefault(int updateLevel)
{
  _pagingControl.resetToDefault(updateLevel);
}

@Concealed
public void setSwapAllowed(boolean swap){
  _pagingControl.setSwapAllowed( swap );
}

@Concealed
public boolean isSwapAllowed(){
  return _pagingControl.isSwapAllowed();
}

} // end of ViewPagingControl class
