package velrifen;

//Accessor class(Set/Get data) for Array Information
class pageData {
    /**
     * The field is set by calling getPort while the object is still being built, so it takes its
     * own default value, null; setPort has to be called before the port means anything.
     */
    String m_port = getPort();
    /**
     * A new entry starts out selected.
     */
    boolean m_selected = true;

    //Create Instance
    public pageData(){
    }

    //Set Get data for Serial Port
    public void setPort(String port){
        m_port = port;
    }

    public String getPort(){
        return m_port;
    }

    //Set Get data for Selected Check Box State
    public void setSelected(boolean selected){
        m_selected = selected;
    }

    public boolean getSelected(){
        return m_selected;
    }

}
