/*
 * Holds one OA work item (办公): flow, node, row and work ids, a node name, a title, a link, a
 * second node id and an operation name. Getters and setters pass every value through unchanged.
 * toString covers seven of the ten fields and leaves out hrefUrl, FK_Node_Second and OpName.
 */
package com.elterel.sheducloud.bean;

/**
 * 办公中OA信息
 */
public class DocumentBean {
    /**
     * FID
     */
    private String FID;
    /**
     * FK_Flow
     */
    private String FK_Flow;
    /**
     * FK_Node
     */
    private String FK_Node;
    /**
     * NodeName
     */
    private String NodeName;
    /**
     * Row_ID
     */
    private String Row_ID;
    /**
     * txtTitle
     */
    private String txtTitle;
    /**
     * WorkID
     */
    private String WorkID;
    /**
     * HrefUrl
     */

    private String hrefUrl;

    public String getFID() {
        return FID;
    }

    public String getFK_Flow() {
        return FK_Flow;
    }

    public String getFK_Node() {
        return FK_Node;
    }

    /**
     * FK_Node_Second and OpName are declared below the setters; in Java, where a field is declared
     * does not change these accessors.
     */
    public String getFK_Node_Second() {
        return FK_Node_Second;
    }

    public String getHrefUrl() {
        return hrefUrl;
    }

    public String getNodeName() {
        return NodeName;
    }

    public String getOpName() {
        return OpName;
    }

    public String getRow_ID() {
        return Row_ID;
    }

    public String getTxtTitle() {
        return txtTitle;
    }

    public String getWorkID() {
        return WorkID;
    }

    public void setFID(String fID) {
        // The upper-case fields are assigned without this because the parameter names differ in
        // case, for example fID and FID.
        FID = fID;
    }

    public void setFK_Flow(String fK_Flow) {
        FK_Flow = fK_Flow;
    }

    public void setFK_Node(String fK_Node) {
        FK_Node = fK_Node;
    }

    public void setFK_Node_Second(String fK_Node_Second) {
        this.FK_Node_Second = fK_Node_Second;
    }

    public void setHrefUrl(String hrefUrl) {
        this.hrefUrl = hrefUrl;
    }

    public void setNodeName(String nodeName) {
        NodeName = nodeName;
    }

    public void setOpName(String opName) {
        OpName = opName;
    }

    public void setRow_ID(String row_ID) {
        Row_ID = row_ID;
    }

    public void setTxtTitle(String txtTitle) {
        this.txtTitle = txtTitle;
    }

    public void setWorkID(String workID) {
        WorkID = workID;
    }

    /**
     * FK_Node_Second
     */
    private String FK_Node_Second;
    /**
     * OpName
     */
    private String OpName;

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one prints as ''.
        return "DocumentBean{" +
                "FID='" + FID + '\'' +
                ", FK_Flow='" + FK_Flow + '\'' +
                ", FK_Node='" + FK_Node + '\'' +
                ", NodeName='" + NodeName + '\'' +
                ", Row_ID='" + Row_ID + '\'' +
                ", txtTitle='" + txtTitle + '\'' +
                ", WorkID='" + WorkID + '\'' +
                '}';
    }
}
