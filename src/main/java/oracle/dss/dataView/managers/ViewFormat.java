package oracle.dss.dataView.managers;

import java.util.Map;

import oracle.dss.dataView.CommonDataview;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.format.BaseViewFormat;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.javatools.annotations.Concealed;

/**
 * This class is used to define the formatting for a view and
 * contains many properties.
 */
public class ViewFormat extends BaseViewFormat {
    private static final long serialVersionUID = 1L;
  
    /**
     * Instantiates a new view format.
     */
    public ViewFormat() {
    }

    /**
     * Instantiates a new view format.
     * 
     * @param numberType numberType
     *    The numberType passes one of the following
     *    values<refDescription>
     *    <dl>
     *    <dt>VF_NUMBER_GENERAL</dt><dd>For example, the number is formatted
     *    as 12345678.9012</dd>
     *    <dt>VF_NUMBER_US</dt><dd>For example, the number is formatted
     *    as 1,234,567.99</dd><dt>VF_NUMBER_DIN</dt><dd>For example, the
     *    number is formatted as 1.234.567,99</dd><dt>VF_NUMBER_FRANC</dt><dd>For
     *    example, the number is formatted as 1 234 567,99</dd><dt>VF_NUMBER_CURRENCY_US</dt><dd>The number
     *    formatted as currency (US)</dd><dt>VF_NUMBER_CURRENCY_FRANC</dt><dd>The number is formatted
     *    as currency (Francs)</dd><dt>VF_NUMBER_CURRENCY_EURO</dt><dd>The number is formatted
     *    as currency (Euro)</dd>
     *    <dt>VF_NUMBER_CURRENCY_LOCAL</dt><dd>The number is formatted as locale currency.
     *    </refMethod>.</dd>
     *    <dt>VF_NUMBER_EFFRANC</dt><dd>The number is formatted as currency (French)</dd>
     *    </dl></refDescription>
     * @param thousandSeparator thousandSeparator
     *    The thousandSeparator a character used to set the thousands separator displayed
     *    in the view format.</dd>
     * @param decimalSeparator decimalSeparator
     *    The decimalSeparator is used to set the decimal separator displayed in the view format.
     * @param currencySymbol currencySymbol
     *    The currencySymbol is used to set the currency symbol display in the view format.
     * @param leadingZero leadingZero
     *    The leadingZero is used to set the leading zero value returned in the view format.
     * @param decimalDigit decimalDigit
     *    The decimalDigit is used to set the decimal precision returned in the view format.
     * @param posNumFmt posNumFmt
     *    The posNumFmt defines the format of a positive numbers returned by 
     * 	  getPositiveNumberFormat.
     * @param negNumFmt negNumFmt
     *    The negNumFmt defines the format of negative numbers returned by 
     * 	  getNegativeNumberFormat.
     * @param posCurFmt posCurFmt
     *    The posCurFmt defines the format of currency datatypes returned by 
     *    getPositiveCurrencyFormat.
     * @param negCurFmt negCurFmt
     *    The negCurFmt defines the format of currency datatypes returned by 
     * 	  getNegativeCurrencyFormat.
     * @param scaleFactor scaleFactor
     *    The scaleFactor defines the scale factor that is specific to a 
     *    particular set of data objects.
     * @param scaleDownThousands scaleDownThousands
     *    The scaleDownThousands is used to set the scale down label when the scale factor is 
     *    in effect and the value is larger than 1000.
     * @param scaleDownMillions scaleDownMillions
     *    The scaleDownMillions is used to set the scale down label when the scale factor is 
     *    in effect and the value is larger than 10^6.
     * @param scaleDownBillions scaleDownBillions
     *    The scaleDownBillions is used to set the scale down label when the scale factor is 
     *    in effect and the value is larger than 10^9.  
     * @param scaleDownTrillions scaleDownTrillions
     *    The scaleDownTrillions is used to set the scale down label when the scale factor is 
     *    in effect and the value is larger than 10^12.
     * @param scaleDownQuadrillions scaleDownQuadrillions
     *    The scaleDownQuadrillions is used to set the scale down label when the scale factor is 
     *    in effect and the value is larger than 10^15.
     * @param dateFormat dateFormat
     *    The dateFormat defines the date field format.
     */
    public ViewFormat(int numberType, char thousandSeparator, char decimalSeparator, 
                              String currencySymbol, boolean leadingZero, int decimalDigit, int posNumFmt, 
                              int negNumFmt, int posCurFmt, int negCurFmt, int scaleFactor, 
                              String scaleDownThousands, String scaleDownMillions, String scaleDownBillions, 
                              String scaleDownTrillions, String scaleDownQuadrillions, String dateFormat) {
       super(numberType, thousandSeparator, decimalSeparator, currencySymbol, leadingZero, decimalDigit,
            posNumFmt, negNumFmt, posCurFmt, negCurFmt, scaleFactor,
            scaleDownThousands, scaleDownMillions, scaleDownBillions, 
            scaleDownTrillions, scaleDownQuadrillions, dateFormat);
    }

    /**
     * Instantiates a new view format.
     * 
     * @param numberFormatString numberFormatString
     *    The numberFormatString defines the number format string using
     *    the g.Format number format.
     * @param fmtStrType fmtStrType
     *    The fmtStrType defines the format string type.  It can be type_number_type (1) 
     *    or type_java (2). If type_number_type, the fmtString will set a bit mask of options
     *    For example, ";;USD;;''.00';${#,###,###,###,##0};,,T;;;;;;;;".
     *    If type_java, the string is used to set the pattern of a format series. It specifies 
     *    the string of the output for positive num, the string of the output for negative 
     *    num and the string of the output for 0. For example, ';-;;'.
     */
    public ViewFormat(String numberFormatString, int fmtStrType) {
       // The string is interpreted according to fmtStrType, for example 1 for the number-type form
       // or 2 for the Java pattern form.
       super(numberFormatString, fmtStrType);
    }
    
    /** 
     * @param baseViewFormat baseViewFormat
     *    The baseViewFormat formatting information for this view.
     */
    @Concealed
    public ViewFormat(BaseViewFormat baseViewFormat) {
       // The constructor takes only the Oracle date format, so the Java date format and its used
       // flag are copied separately below. The locale is not a constructor argument either.
       this(baseViewFormat.getNumberType(), baseViewFormat.getThousandSeparator(), 
                baseViewFormat.getDecimalSeparator(), baseViewFormat.getCurrencySymbol(),
                baseViewFormat.isLeadingZero(), baseViewFormat.getDecimalDigit(), baseViewFormat.getPosNumFmt(),
                baseViewFormat.getNegNumFmt(),baseViewFormat.getPosCurFmt(), baseViewFormat.getNegCurFmt(), 
                baseViewFormat.getScaleFactor(),
                baseViewFormat.getScaleDownThousands(),baseViewFormat.getScaleDownMillions(), 
                baseViewFormat.getScaleDownBillions(), baseViewFormat.getScaleDownTrillions(), 
                baseViewFormat.getScaleDownQuadrillions(), baseViewFormat.getOracleDateFormat());

       // copy BaseViewFormat's internals
       setView(null);
       // The locale is copied from the source because no constructor parameter carries it.
       setLocale(baseViewFormat.getLocale());

       // This copies the Java date format value. The next line copies its used flag, which is not
       // otherwise taken from the source.
       setJavaDateFormat(baseViewFormat.getJavaDateFormat());
       setJavaDateFormatUsed(baseViewFormat.isJavaDateFormatUsed());
    }

    /**
     * Returns a copy of this ViewFormat.
     * 
     * @return Object
     */
    @Override
    public Object clone() {
      // Only the properties the full constructor accepts are passed here. Locale, view, error
      // handler and the Java date format are applied afterwards.
      ViewFormat viewFormatClone = new ViewFormat( 
                getNumberType(), getThousandSeparator(),
                getDecimalSeparator(), getCurrencySymbol(),
                isLeadingZero(), getDecimalDigit(), getPosNumFmt(),
                getNegNumFmt(), getPosCurFmt(), getNegCurFmt(), 
                getScaleFactor(),
                getScaleDownThousands(), getScaleDownMillions(), 
                getScaleDownBillions(), getScaleDownTrillions(), 
                getScaleDownQuadrillions(), getOracleDateFormat());

       // copy BaseViewFormat's internals
       viewFormatClone.setLocale(getLocale());

       // merge runs after the locale is set and before the view, error handler and Java date
       // format are applied. Those three therefore end up with this object's values whatever merge
       // copies.
       viewFormatClone.merge(this);

       // setView with a non-null view clears this clone's own error handler, so the handler must
       // be set after it. Reversing these two lines would wipe the handler again whenever the
       // source format has a view.
       viewFormatClone.setView(m_view);
       // _getErrorHandler returns this format's own handler or else the view's, so the clone
       // stores whichever one resolved. It can therefore hold the view's handler directly, while
       // the source only borrows it.
       viewFormatClone.setErrorHandler(_getErrorHandler());

       // These are applied after merge, so the clone's Java date format and its used flag always
       // match this object's values.
       viewFormatClone.setJavaDateFormat(getJavaDateFormat());
       viewFormatClone.setJavaDateFormatUsed(isJavaDateFormatUsed());
       
       return viewFormatClone;
    }

    /**
     * Define the callback bean for this viewFormat.
     * The format callback is the standard entry point to invoke a callback
     * bean or activateBean <refInterface id="oracle.dss.util.bean.ActivateBean"/> which has 
     * the option to modify a view format.  
     *
     * @param vfc An instance of a class that implements interface 
     * ViewFormatCallBack.
     */
    @Concealed
    public void setViewFormatCallback(ViewFormatCallback vfc) {
       m_vfCallback = vfc;
    }

    /**
     * By default the callback specified above is used by the api calls that
     * return values resulting from formatting.  However, these values can also
     * be set directly.
     * 
     * @param useCallback useCallback
     *    If the useCallback is true then format callback will 
     *    be used by the dataview component to format, otherwise the                   
     *    ViewFormat format callback will be skipped.
     */
    @Concealed
    public void setViewFormatCallbackUsed(boolean useCallback) {
       // When false, the format callback is skipped. The callback set by setViewFormatCallback is
       // kept and applies again once this is set back to true.
       m_bUseCallback = useCallback;
    }

    /**
     * Returns true if the ViewFormat callback is used.
     * 
     * @return boolean
     */
    @Concealed
    public boolean isViewFormatCallbackUsed() {
       return m_bUseCallback;
    }

  /******
   * 
   *  SECTION: Internal Accessors
   * 
   ******/

  /**
   * Sets the dataview that this ViewFormat is serving.
   * 
   * @param view  The Dataview (with which this ViewFormat is associated)
   */
   @Concealed
   public void setView( DataviewCommon view ) {
      m_view = view;
      
      // ViewFormat uses the error handler of the view, so make sure the errorhandler is null.
      if ( m_view != null ) setErrorHandler(null);
   }
  
    /**
     *
     * Return the Dataview with which this ViewFormat is associated (if any)
     */
    @Concealed
    public DataviewCommon getView() {
      return m_view;
    }

    /**
     * Get method for the Date format property.
     * The Date format property defines the date field format.
     * 
     * @return java.lang.String
     */
  public String getDateFormat() {
     // This returns the Java date format, not the Oracle date format. setDateFormat writes the
     // same Java value.
     return getJavaDateFormat();
   }
  
    /**
     * Specifies whether the date format property is used.
     * 
     * @return boolean  True If the date format property is used.
     */
  public boolean isDateFormatUsed() {
     // bit 16 of the used flags marks the date format
     return m_formatUsedFlags.get( 16 );
   }
  
    /**
     * Sets the date format property.
     * 
     * @param sDateFormat  The date format, a valid Java date format string.
     */
  public void setDateFormat(String sDateFormat) {
     setJavaDateFormat(sDateFormat);
   }
  
    /**
     * Specifies whether the date format property is used.
     * 
     * @param bValue  If True, the date format property is used.
     */
  public void setDateFormatUsed(boolean bValue) {
     // Only bit 16 is set or cleared, the same bit isDateFormatUsed reads. The Java date format
     // value itself is not touched.
     if (bValue)
        m_formatUsedFlags.set( 16 );
     else
        m_formatUsedFlags.clear( 16 );
   }

    /**
     * Check if the current ViewFormat contains a ViewFormat
     * 
     * @param vf vf
     *    The  attributes of this ViewFormat are compared with the this ViewFormat
     * 		  If all the used attributes of the currentViewFormat matches that of the this ViewFormat,
     * 		  then return true otherwise false.
     * @return boolean
     */
    public boolean contains(ViewFormat vf) {
       // A null argument is never contained.
       if( vf == null )
          return false;

       // Only properties that vf marks as used are compared. This format's own used flags are
       // ignored. A vf with nothing marked as used is contained by any format.
       if( vf.isNumberTypeUsed()  && getNumberType() != vf.getNumberType() )
          return false;
       if( vf.isThousandSeparatorUsed()  && getThousandSeparator() != vf.getThousandSeparator() )
          return false;
       if( vf.isDecimalSeparatorUsed()  && getDecimalSeparator() != vf.getDecimalSeparator())
          return false;
       // For each string property that vf marks as used, this format's value must be non-null,
       // since equals is called on it.
       if( vf.isCurrencySymbolUsed()  && !getCurrencySymbol().equals(vf.getCurrencySymbol() ))
          return false;
       if( vf.isLeadingZeroUsed() && isLeadingZero() != vf.isLeadingZero() )
          return false;
       if( vf.isDecimalDigitUsed() && getDecimalDigit() != vf.getDecimalDigit())
          return false;
       if( vf.isPosNumFmtUsed()  && getPosNumFmt()  != vf.getPosNumFmt())
          return false;
       if( vf.isNegNumFmtUsed()  &&  getNegNumFmt() != vf.getNegNumFmt() )
          return false;
       if( vf.isPosCurFmtUsed()  && getPosCurFmt() != vf.getPosCurFmt() )
          return false;
       if( vf.isNegCurFmtUsed()  && getNegCurFmt() != vf.getNegCurFmt() )
          return false;
       if( vf.isScaleFactorUsed()   && getScaleFactor() != vf.getScaleFactor() )
          return false;
       if( vf.isScaleDownThousandsUsed()   && !getScaleDownThousands().equals(vf.getScaleDownThousands()) )
          return false;
       if( vf.isScaleDownMillionsUsed()   && !getScaleDownMillions().equals(vf.getScaleDownMillions() ))
          return false;
       if( vf.isScaleDownBillionsUsed()   && !getScaleDownBillions().equals(vf.getScaleDownBillions() ) )
          return false;
       if( vf.isScaleDownTrillionsUsed()   &&  !getScaleDownTrillions().equals(vf.getScaleDownTrillions() ) )
          return false;
       if( vf.isScaleDownQuadrillionsUsed()   &&  !getScaleDownQuadrillions().equals(vf.getScaleDownQuadrillions() ))
          return false;
       if( vf.isJavaDateFormatUsed()   && !getJavaDateFormat().equals(vf.getJavaDateFormat()) )
          return false;
       if( vf.isOracleDateFormatUsed()   && !getOracleDateFormat().equals(vf.getOracleDateFormat()) )
          return false;
       if( vf.isNegPctFmtUsed()   && getNegPctFmt() != vf.getNegPctFmt() )
          return false;
       return true;
    }
    // ViewFormat Internal Initializations and Support Functions
    // **********************************************************

  //---------------------------------------------------
  // Internal data members
  //---------------------------------------------------

  @Concealed
  protected DataviewCommon  m_view = null;

  // property names used in the persisted object node
  @Concealed
  protected static final String s_numberType = "n";
  @Concealed
  protected static final String s_thousandSeparator = "t";
  @Concealed
  protected static final String s_decimalSeparator = "d";
  @Concealed
  protected static final String s_currencySymbol = "c";
  @Concealed
  protected static final String s_leadingZero = "l";
  @Concealed
  protected static final String s_decimalDigit = "a";
  @Concealed
  protected static final String s_posNumFmt = "e";
  @Concealed
  protected static final String s_negNumFmt = "f";
  @Concealed
  protected static final String s_posCurFmt = "g";
  @Concealed
  protected static final String s_negCurFmt = "h";
  @Concealed
  protected static final String s_scaleFactor = "s";
  @Concealed
  protected static final String s_scaleDownThousands = "k";
  @Concealed
  protected static final String s_scaleDownMillions = "m";
  @Concealed
  protected static final String s_scaleDownBillions = "b";
  @Concealed
  protected static final String s_scaleDownTrillions = "i";
  @Concealed
  protected static final String s_scaleDownQuadrillions = "q";
  @Concealed
  protected static final String s_javaDateFormat = "j";
  @Concealed
  protected static final String s_oracleDateFormat = "o";
  /**
   * The custom number format string has no paired used-flag key. It is written and read on its
   * own.
   */
  @Concealed
  protected static final String s_CustomFormatString = "cf";
  /**
   * Each key ending in "u" holds the used flag for the value key with the same first letter.
   * setStateAsObjectNode and getStateAsObjectNode both go through these constants. Changing any of
   * these strings changes the persisted form and stops older nodes from being read back.
   */
  @Concealed
  protected static final String s_numberTypeUsed = "nu";
  @Concealed
  protected static final String s_thousandSeparatorUsed = "tu";
  @Concealed
  protected static final String s_decimalSeparatorUsed = "du";
  @Concealed
  protected static final String s_currencySymbolUsed = "cu";
  @Concealed
  protected static final String s_leadingZeroUsed = "lu";
  @Concealed
  protected static final String s_decimalDigitUsed = "au";
  @Concealed
  protected static final String s_posNumFmtUsed = "eu";
  @Concealed
  protected static final String s_negNumFmtUsed = "fu";
  @Concealed
  protected static final String s_posCurFmtUsed = "gu";
  @Concealed
  protected static final String s_negCurFmtUsed = "hu";
  @Concealed
  protected static final String s_scaleFactorUsed = "su";
  @Concealed
  protected static final String s_scaleDownThousandsUsed = "ku";
  @Concealed
  protected static final String s_scaleDownMillionsUsed = "mu";
  @Concealed
  protected static final String s_scaleDownBillionsUsed = "bu";
  @Concealed
  protected static final String s_scaleDownTrillionsUsed = "iu";
  @Concealed
  protected static final String s_scaleDownQuadrillionsUsed = "qu";
  @Concealed
  protected static final String s_javaDateFormatUsed = "ju";
  @Concealed
  protected static final String s_oracleDateFormatUsed = "ou";

  /* *************************************************
  * Internal Methods
  ***************************************************/

  /**********************
   * 
   * Overridden to try the error handler of the view if none is set for this format.
   * @return ErrorHandler
   */
  @Override
  @Concealed
  protected ErrorHandler _getErrorHandler() {
    ErrorHandler errorHandler = super._getErrorHandler();
    if (errorHandler != null) return errorHandler;
   
    // The view's handler is looked up on every call rather than stored here. A handler later
    // changed on the view is picked up without updating this format.
    if (getView() != null && getView().getErrorHandler() != null)
       return getView().getErrorHandler(); // do NOT set on this ViewFormat.

    // This is null when neither this format nor its view has a handler.
    return null;
  }

  // Takes the default from the dataview's context when the view has one.
  @Override
  @Concealed
  protected final Object getExternalDefault(String attributeName) {
     // A null view, or one that is not a CommonDataview, uses the superclass default.
     if (m_view instanceof CommonDataview) {
       Map<Object, Object> context = ((CommonDataview) m_view).getContext();
       if (context != null) {
         // When the view has a context, its entry is returned even if it is null. A missing key
         // gives null and does not fall back to the superclass default.
         return context.get(attributeName);
       }
     }
     return super.getExternalDefault(attributeName);
   }

  /**
   * Set the state for this ViewFormat according to information in the given 
   * object node.  If optional settings are not provided, the ViewFormat behavior 
   * is set to the state on the ViewFormat passed into the method.
   *  
   * @param node <tt>ObjectNode</tt> containing state information.
   * @param baseState <tt>ViewFormat</tt> used to initialize the settings of this view format.
   */
  @Concealed
  public void setStateAsObjectNode(ObjectNode node, ViewFormat baseState) {
    // A null node leaves every property as it is.
    if (node == null) return;
    // Without a base state, missing properties fall back to the defaults of a new ViewFormat.
    if (baseState == null) baseState = new ViewFormat();
    
    // iterate through all of our format properties 
    PropertyNode pNode;
    
    // The value and the used flag are read in the same either-or way they were written. When the
    // value key is present, the "nu" key is not consulted. When it is absent, the base value is
    // kept and the flag comes from the node, falling back to the base's flag.
    if ((pNode = node.getProperty(ViewFormat.s_numberType)) != null) setNumberType(pNode.getValueAsInteger());
    else {
       setNumberType(baseState.getNumberType());
       if ((pNode = node.getProperty(ViewFormat.s_numberTypeUsed)) != null)
          setNumberTypeUsed( Utility.getValueAsBoolean(pNode) );
        else setNumberTypeUsed(baseState.isNumberTypeUsed());
    }
    
    if ((pNode = node.getProperty(ViewFormat.s_thousandSeparator)) != null) setThousandSeparator(pNode.getValueAsCharacter());
    else {
       setThousandSeparator(baseState.getThousandSeparator());
       if ((pNode = node.getProperty(ViewFormat.s_thousandSeparatorUsed)) != null)
          setThousandSeparatorUsed( Utility.getValueAsBoolean(pNode) );
        else setThousandSeparatorUsed(baseState.isThousandSeparatorUsed());
    }
    
    if ((pNode = node.getProperty(ViewFormat.s_decimalSeparator)) != null) setDecimalSeparator(pNode.getValueAsCharacter());
    else {
       setDecimalSeparator(baseState.getDecimalSeparator());
       if ((pNode = node.getProperty(ViewFormat.s_decimalSeparatorUsed)) != null)
          setDecimalSeparatorUsed( Utility.getValueAsBoolean(pNode) );
        else setDecimalSeparatorUsed(baseState.isDecimalSeparatorUsed());
    }

    if ((pNode = node.getProperty(ViewFormat.s_currencySymbol)) != null) setCurrencySymbol(pNode.getValueAsString());
    else {
       setCurrencySymbol(baseState.getCurrencySymbol());
       if ((pNode = node.getProperty(ViewFormat.s_currencySymbolUsed)) != null)
          setCurrencySymbolUsed( Utility.getValueAsBoolean(pNode) );
        else setCurrencySymbolUsed(baseState.isCurrencySymbolUsed());
    }
 
    if ((pNode = node.getProperty(ViewFormat.s_leadingZero)) != null) setLeadingZero(Utility.getValueAsBoolean(pNode));
    else {
       setLeadingZero(baseState.isLeadingZero());
       if ((pNode = node.getProperty(ViewFormat.s_leadingZeroUsed)) != null)
          setLeadingZeroUsed( Utility.getValueAsBoolean(pNode) );
        else setLeadingZeroUsed(baseState.isLeadingZeroUsed());
    }
    
    if ((pNode = node.getProperty(ViewFormat.s_decimalDigit)) != null) setDecimalDigit(pNode.getValueAsInteger());
    else {
       setDecimalDigit(baseState.getDecimalDigit());
       if ((pNode = node.getProperty(ViewFormat.s_decimalDigitUsed)) != null)
          setDecimalDigitUsed( Utility.getValueAsBoolean(pNode) );
        else setDecimalDigitUsed(baseState.isDecimalDigitUsed());
    }
  
    if ((pNode = node.getProperty(ViewFormat.s_posNumFmt)) != null) setPosNumFmt(pNode.getValueAsInteger());
    else {
       setPosNumFmt(baseState.getPosNumFmt());
       if ((pNode = node.getProperty(ViewFormat.s_posNumFmtUsed)) != null)
          setPosNumFmtUsed( Utility.getValueAsBoolean(pNode) );
        else setPosNumFmtUsed(baseState.isPosNumFmtUsed());
    }
       
    if ((pNode = node.getProperty(ViewFormat.s_negNumFmt)) != null) setNegNumFmt(pNode.getValueAsInteger());
    else {
       setNegNumFmt(baseState.getNegNumFmt());
       if ((pNode = node.getProperty(ViewFormat.s_negNumFmtUsed)) != null)
          setNegNumFmtUsed( Utility.getValueAsBoolean(pNode) );
        else setNegNumFmtUsed(baseState.isNegNumFmtUsed());
    }

    if ((pNode = node.getProperty(ViewFormat.s_posCurFmt)) != null) setPosCurFmt(pNode.getValueAsInteger());
    else {
       setPosCurFmt(baseState.getPosCurFmt());
       if ((pNode = node.getProperty(ViewFormat.s_posCurFmtUsed)) != null)
          setPosCurFmtUsed( Utility.getValueAsBoolean(pNode) );
        else setPosCurFmtUsed(baseState.isPosCurFmtUsed());
    }
       
    if ((pNode = node.getProperty(ViewFormat.s_negCurFmt)) != null) setNegCurFmt(pNode.getValueAsInteger());
    else {
       setNegCurFmt(baseState.getNegCurFmt());
       if ((pNode = node.getProperty(ViewFormat.s_negCurFmtUsed)) != null)
          setNegCurFmtUsed( Utility.getValueAsBoolean(pNode) );
        else setNegCurFmtUsed(baseState.isNegCurFmtUsed());
    }

     if ((pNode = node.getProperty(ViewFormat.s_scaleFactor)) != null) setScaleFactor(pNode.getValueAsInteger());
     else {
       setScaleFactor(baseState.getScaleFactor());
       if ((pNode = node.getProperty(ViewFormat.s_scaleFactorUsed)) != null)
          setScaleFactorUsed( Utility.getValueAsBoolean(pNode) );
        else setScaleFactorUsed(baseState.isScaleFactorUsed());
     }
       
     if ((pNode = node.getProperty(ViewFormat.s_scaleDownThousands)) != null) setScaleDownThousands(pNode.getValueAsString());
     else {
        setScaleDownThousands(baseState.getScaleDownThousands());
        if ((pNode = node.getProperty(ViewFormat.s_scaleDownThousandsUsed)) != null)
           setScaleDownThousandsUsed( Utility.getValueAsBoolean(pNode) );
         else setScaleDownThousandsUsed(baseState.isScaleDownThousandsUsed());
     }
       
     if ((pNode = node.getProperty(ViewFormat.s_scaleDownMillions)) != null) setScaleDownMillions(pNode.getValueAsString());
     else {
        setScaleDownMillions(baseState.getScaleDownMillions());
        if ((pNode = node.getProperty(ViewFormat.s_scaleDownMillionsUsed)) != null)
           setScaleDownMillionsUsed( Utility.getValueAsBoolean(pNode) );
         else setScaleDownMillionsUsed(baseState.isScaleDownMillionsUsed());
     }
       
     if ((pNode = node.getProperty(ViewFormat.s_scaleDownBillions)) != null) setScaleDownBillions(pNode.getValueAsString());
     else {
        setScaleDownBillions(baseState.getScaleDownBillions());
        if ((pNode = node.getProperty(ViewFormat.s_scaleDownBillionsUsed)) != null)
           setScaleDownBillionsUsed( Utility.getValueAsBoolean(pNode) );
         else setScaleDownBillionsUsed(baseState.isScaleDownBillionsUsed());
     }
       
     if ((pNode = node.getProperty(ViewFormat.s_scaleDownTrillions)) != null) setScaleDownTrillions(pNode.getValueAsString());
     else {
        setScaleDownTrillions(baseState.getScaleDownTrillions());
        if ((pNode = node.getProperty(ViewFormat.s_scaleDownTrillionsUsed)) != null)
           setScaleDownTrillionsUsed( Utility.getValueAsBoolean(pNode) );
         else setScaleDownTrillionsUsed(baseState.isScaleDownTrillionsUsed());
     }
       
     if ((pNode = node.getProperty(ViewFormat.s_scaleDownQuadrillions)) != null) setScaleDownQuadrillions(pNode.getValueAsString());
     else {
        setScaleDownQuadrillions(baseState.getScaleDownQuadrillions());
        if ((pNode = node.getProperty(ViewFormat.s_scaleDownQuadrillionsUsed)) != null)
           setScaleDownQuadrillionsUsed( Utility.getValueAsBoolean(pNode) );
         else setScaleDownQuadrillionsUsed(baseState.isScaleDownQuadrillionsUsed());
     }

     // Missing date format values are copied from the base, so the base's date format getters
     // supply the result.
     if ((pNode = node.getProperty(ViewFormat.s_javaDateFormat)) != null) setJavaDateFormat(pNode.getValueAsString());
     else {
       setJavaDateFormat(baseState.getJavaDateFormat());
       if ((pNode = node.getProperty(ViewFormat.s_javaDateFormatUsed)) != null)
          setJavaDateFormatUsed( Utility.getValueAsBoolean(pNode) );
        else setJavaDateFormatUsed(baseState.isJavaDateFormatUsed());
     }
       
     if ((pNode = node.getProperty(ViewFormat.s_oracleDateFormat)) != null) setOracleDateFormat(pNode.getValueAsString());
     else {
       setOracleDateFormat(baseState.getOracleDateFormat());
       if ((pNode = node.getProperty(ViewFormat.s_oracleDateFormatUsed)) != null) 
          setOracleDateFormatUsed(Utility.getValueAsBoolean(pNode));
       else setOracleDateFormatUsed(baseState.isOracleDateFormatUsed());
     }
       
     // The custom format string is taken from the node when present, otherwise from the base
     // state.
     if ((pNode =node.getProperty(ViewFormat.s_CustomFormatString)) != null) 
       setNumberFormatString(pNode.getValueAsString());
     else setNumberFormatString(baseState.getNumberFormatString());

  } // setStateAsObjectNode

  /**
   * Get this format's state as an object node.  The baseState parameter can be used
   * to include that information from the base state that is not changed between base
   * state and external state.  Note: This method returns null if no properties are 
   * different from baseState.
   * 
   * @param nodeName Name of the node that will be created (and returned) by this method.
   * @param baseState Base state that this object node should be compared to.  If null, then 
   *                  default state of a new ViewFormat() is used.
   * @return ObjectNode
   */
  @Concealed
  public ObjectNode getStateAsObjectNode(String nodeName, ViewFormat baseState) {
    
    // Without a base state, this format is compared against the defaults of a new ViewFormat. Only
    // properties that differ from those defaults are written.
    if (baseState == null) baseState = new ViewFormat();
    
    ObjectNode node = new ObjectNode(nodeName);
    boolean nodeExists = false;
    
    // Each property is written in one of two forms, never both. The value is written when it is
    // used and differs from the base. Otherwise the used flag is written if it differs from the
    // base's flag. For example, a used number type equal to the base's, where the base's is
    // unused, writes only "nu" as true.
    if (isNumberTypeUsed() && (baseState.getNumberType() != getNumberType())) {
       node.addProperty(ViewFormat.s_numberType, getNumberType());
       nodeExists = true;
    } else 
       if (baseState.isNumberTypeUsed() != isNumberTypeUsed()) {
          node.addProperty(ViewFormat.s_numberTypeUsed, Utility.getBooleanAsChar(isNumberTypeUsed()));
          nodeExists = true;
       }
          
    if (isThousandSeparatorUsed() && (baseState.getThousandSeparator() != getThousandSeparator())) {
       node.addProperty(ViewFormat.s_thousandSeparator, getThousandSeparator());
       nodeExists = true;
    } else
       if (baseState.isThousandSeparatorUsed() != isThousandSeparatorUsed()) {
          node.addProperty(ViewFormat.s_thousandSeparatorUsed, Utility.getBooleanAsChar(isThousandSeparatorUsed()));
          nodeExists = true;
       }
    
    if (isDecimalSeparatorUsed() && (baseState.getDecimalSeparator() != getDecimalSeparator())) {
       node.addProperty(ViewFormat.s_decimalSeparator, getDecimalSeparator());
       nodeExists = true;
    } else
       if (baseState.isDecimalSeparatorUsed() != isDecimalSeparatorUsed()) {
          node.addProperty(ViewFormat.s_decimalSeparatorUsed, Utility.getBooleanAsChar(isDecimalSeparatorUsed()));
          nodeExists = true;
       }
    
    if (isCurrencySymbolUsed() && 
        (!baseState.getCurrencySymbol().equals(getCurrencySymbol()))) {
       // Stored as it is, like the scale-down labels and date formats below, since
       // setStateAsObjectNode reads it back as it is.
       node.addProperty(ViewFormat.s_currencySymbol, getCurrencySymbol());
       nodeExists = true;
    } else
       if (baseState.isCurrencySymbolUsed() != isCurrencySymbolUsed()) {
          node.addProperty(ViewFormat.s_currencySymbolUsed, Utility.getBooleanAsChar(isCurrencySymbolUsed()));
          nodeExists = true;
       }

    if (isLeadingZeroUsed() && (baseState.isLeadingZero() != isLeadingZero())) {
       node.addProperty(ViewFormat.s_leadingZero, isLeadingZero());
       nodeExists = true;
    } else
       if (baseState.isLeadingZeroUsed() != isLeadingZeroUsed()) {
          node.addProperty(ViewFormat.s_leadingZeroUsed, Utility.getBooleanAsChar(isLeadingZeroUsed()));
          nodeExists = true;
       }
           
    if (isDecimalDigitUsed() && (baseState.getDecimalDigit() != getDecimalDigit())) {
       node.addProperty(ViewFormat.s_decimalDigit, getDecimalDigit());
       nodeExists = true;
    } else 
       if (baseState.isDecimalDigitUsed() != isDecimalDigitUsed()) {
          node.addProperty(ViewFormat.s_decimalDigitUsed, Utility.getBooleanAsChar(isDecimalDigitUsed()));
          nodeExists = true;
       }
    
    if (isPosNumFmtUsed() && (baseState.getPosNumFmt() != getPosNumFmt())) {
       node.addProperty(ViewFormat.s_posNumFmt, getPosNumFmt());
       nodeExists = true;
    } else
       if (baseState.isPosNumFmtUsed() != isPosNumFmtUsed()) {
          node.addProperty(ViewFormat.s_posNumFmtUsed, Utility.getBooleanAsChar(isPosNumFmtUsed()));
          nodeExists = true;
       }
       
    if (isNegNumFmtUsed() && (baseState.getNegNumFmt() != getNegNumFmt())) {
       node.addProperty(ViewFormat.s_negNumFmt, getNegNumFmt());
       nodeExists = true;
    } else
       if (baseState.isNegNumFmtUsed() != isNegNumFmtUsed()) {
          node.addProperty(ViewFormat.s_negNumFmtUsed, Utility.getBooleanAsChar(isNegNumFmtUsed()));
          nodeExists = true;
       }
       
    if (isPosCurFmtUsed() && (baseState.getPosCurFmt() != getPosCurFmt())) {
       node.addProperty(ViewFormat.s_posCurFmt, getPosCurFmt());
       nodeExists = true;
    } else
       if (baseState.isPosCurFmtUsed() != isPosCurFmtUsed()) {
          node.addProperty(ViewFormat.s_posCurFmtUsed, Utility.getBooleanAsChar(isPosCurFmtUsed()));
          nodeExists = true;
       }
       
    if (isNegCurFmtUsed() && (baseState.getNegCurFmt() != getNegCurFmt())) {
       node.addProperty(ViewFormat.s_negCurFmt, getNegCurFmt());
       nodeExists = true;
    } else
       if (baseState.isNegCurFmtUsed() != isNegCurFmtUsed()) {
          node.addProperty(ViewFormat.s_negCurFmtUsed, Utility.getBooleanAsChar(isNegCurFmtUsed()));
          nodeExists = true;
       }

    //  Scale factor
    if (isScaleFactorUsed() && (baseState.getScaleFactor() != getScaleFactor())) {
       node.addProperty(ViewFormat.s_scaleFactor, getScaleFactor());
       nodeExists = true;
    } else
       if (baseState.isScaleFactorUsed() != isScaleFactorUsed()) {
          node.addProperty(ViewFormat.s_scaleFactorUsed, Utility.getBooleanAsChar(isScaleFactorUsed()));
          nodeExists = true;
       }
       
    // For each string property that is used here, the base state's value must be non-null, since
    // equals is called on it.
    if (isScaleDownThousandsUsed() && 
        (!baseState.getScaleDownThousands().equals(getScaleDownThousands()))) {
       node.addProperty(ViewFormat.s_scaleDownThousands, getScaleDownThousands());
       nodeExists = true;
    } else
       if (baseState.isScaleDownThousandsUsed() != isScaleDownThousandsUsed()) {
          node.addProperty(ViewFormat.s_scaleDownThousandsUsed, Utility.getBooleanAsChar(isScaleDownThousandsUsed()));
          nodeExists = true;
       }
       
    if(isScaleDownMillionsUsed() && 
        (!baseState.getScaleDownMillions().equals(getScaleDownMillions()))) {
       node.addProperty(ViewFormat.s_scaleDownMillions, getScaleDownMillions());
       nodeExists = true;
    } else
       if (baseState.isScaleDownMillionsUsed() != isScaleDownMillionsUsed()) {
          node.addProperty(ViewFormat.s_scaleDownMillionsUsed, Utility.getBooleanAsChar(isScaleDownMillionsUsed()));
          nodeExists = true;
       }
       
    if(isScaleDownBillionsUsed() && 
        (!baseState.getScaleDownBillions().equals(getScaleDownBillions()))) {
       node.addProperty(ViewFormat.s_scaleDownBillions, getScaleDownBillions());
       nodeExists = true;
    } else
       if (baseState.isScaleDownBillionsUsed() != isScaleDownBillionsUsed()) {
          node.addProperty(ViewFormat.s_scaleDownBillionsUsed, Utility.getBooleanAsChar(isScaleDownBillionsUsed()));
          nodeExists = true;
       }
       
    if(isScaleDownTrillionsUsed() && 
        (!baseState.getScaleDownTrillions().equals(getScaleDownTrillions()))) {
       node.addProperty(ViewFormat.s_scaleDownTrillions, getScaleDownTrillions());
       nodeExists = true;
    } else
       if (baseState.isScaleDownTrillionsUsed() != isScaleDownTrillionsUsed()) {
          node.addProperty(ViewFormat.s_scaleDownTrillionsUsed, Utility.getBooleanAsChar(isScaleDownTrillionsUsed()));
          nodeExists = true;
       }
       
    if(isScaleDownQuadrillionsUsed() && 
        (!baseState.getScaleDownQuadrillions().equals(getScaleDownQuadrillions()))) {
       node.addProperty(ViewFormat.s_scaleDownQuadrillions, getScaleDownQuadrillions());
       nodeExists = true;
    } else
       if (baseState.isScaleDownQuadrillionsUsed() != isScaleDownQuadrillionsUsed()) {
          node.addProperty(ViewFormat.s_scaleDownQuadrillionsUsed, Utility.getBooleanAsChar(isScaleDownQuadrillionsUsed()));
          nodeExists = true;
       }
     
    if (isJavaDateFormatUsed() && 
        (!baseState.getJavaDateFormat().equals(getJavaDateFormat()))) {
       node.addProperty(ViewFormat.s_javaDateFormat, getJavaDateFormat());
       nodeExists = true;
    } else 
       if (baseState.isJavaDateFormatUsed() != isJavaDateFormatUsed()) {
          node.addProperty(ViewFormat.s_javaDateFormatUsed, Utility.getBooleanAsChar(isJavaDateFormatUsed()));
          nodeExists = true;
       }
       
    if (isOracleDateFormatUsed() && 
        (!baseState.getOracleDateFormat().equals(getOracleDateFormat())) ) {
       node.addProperty(ViewFormat.s_oracleDateFormat, getOracleDateFormat());
       nodeExists = true;
    } else if (baseState.isOracleDateFormatUsed() != isOracleDateFormatUsed()) {
       node.addProperty(ViewFormat.s_oracleDateFormatUsed, Utility.getBooleanAsChar(isOracleDateFormatUsed()));
       nodeExists = true;
    }
       
    // The custom format string is compared regardless of any used flag. It is written whenever it
    // differs from the base.
    if (!Utility.compareObj(baseState.getNumberFormatString(), getNumberFormatString())) {
       node.addProperty(ViewFormat.s_CustomFormatString, getNumberFormatString());
       nodeExists = true;
    }
       
    // This returns null when nothing differs from the base state, so callers must handle a null
    // node as "no changes". Passing that null to setStateAsObjectNode leaves the format untouched.
    return nodeExists ? node : null;
  }
  
    // ******* end of Initializations and Support Functions
}
