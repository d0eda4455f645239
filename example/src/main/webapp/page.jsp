<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.lorvotor.com/faces/dialogwindow" prefix="ig" %>
<!DOCTYPE html PUBLIC "-//W3C//DTD XHTML 1.0 Transitional//EN" "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd">
<html>
<head>
  <title>Dialog window - JSP page</title>
  <script type="text/javascript" src="${pageContext.request.contextPath}/log.js"></script>
  <style type="text/css">.exampleEdge { width: 4px; font-size: 1px; line-height: 1px; background: #8fa8c8; }</style>
</head>
<body>
<h1>Dialog window on a JSP page</h1>
<f:view>
<h:form id="f">
  <p>Last server event: <h:outputText id="lastEvent" value="#{jspWindow.lastEvent}"/></p>
  <p>
    <h:commandButton id="openModal" value="Open the modal window" action="#{jspWindow.openModal}"/>
    <h:commandButton id="showWindow" value="Show the window again" action="#{jspWindow.showWindow}"/>
  </p>
  <div id="log"></div>

  <%-- the modal window comes first: it keeps the later main window out too --%>
  <ig:dialogWindow id="modal" modal="true" initialPosition="manual" style="left:300px;top:60px;width:360px;height:200px"
                   windowState="#{jspWindow.modalState}" stateChangeListener="#{jspWindow.onModalStateChange}">
    <ig:dialogWindowHeader captionText="Modal window">
      <ig:dialogButtonCloseBox normalAlternativeText="Close"/>
    </ig:dialogWindowHeader>
    <ig:dialogWindowContentPane contentUrl="#{request.contextPath}/info.jsf"/>
  </ig:dialogWindow>

  <ig:dialogWindow id="dw" style="#{jspWindow.style}" initialPosition="#{jspWindow.initialPosition}"
                   windowState="#{jspWindow.windowState}" imageDirectory="#{request.contextPath}/images/"
                   moveListener="#{jspWindow.onMove}" resizeListener="#{jspWindow.onResize}"
                   stateChangeListener="#{jspWindow.onStateChange}">
    <ig:dialogWindowHeader captionText="JSP window" imageUrl="logo.gif" imageAlignment="left"
                           imageAlternativeText="Logo" minimizedWidth="180">
      <ig:dialogButtonMinimizeBox normalAlternativeText="Minimize" restoreAlternativeText="Restore"/>
      <ig:dialogButtonMaximizeBox normalAlternativeText="Maximize" restoreAlternativeText="Restore size"/>
      <ig:dialogButtonCloseBox normalAlternativeText="Close \"report\"" normalImageUrl="close.gif"
                               normalImageHoverUrl="closeHover.gif" normalImageMouseDownUrl="closeDown.gif"/>
    </ig:dialogWindowHeader>
    <ig:dialogWindowContentPane>
      <p>Type your name: <h:inputText id="name" value="#{jspWindow.name}"/>
        <h:commandButton id="greet" value="Greet"/></p>
      <p><h:outputText id="greeting" value="#{jspWindow.greeting}"/></p>
    </ig:dialogWindowContentPane>
    <ig:resizer minWidth="200" minHeight="120" maxWidth="800" maxHeight="600" alternativeText="Resize"/>
    <ig:dialogWindowRoundedCorners bodyEdgeLeftCssClass="exampleEdge" bodyEdgeRightCssClass="exampleEdge"/>
    <ig:dialogWindowClientEvents initialize="logInitialize" moved="logMoved" resized="logResized"
                                 stateChanged="logStateChanged" headerMouseOver="logHeaderMouseOver"/>
    <ig:dialogWindowAutoPostBackFlags hasMoved="true" hasResized="true" hasStateChanged="true"/>
  </ig:dialogWindow>
</h:form>
</f:view>
</body>
</html>
