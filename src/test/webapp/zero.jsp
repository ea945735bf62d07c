<%@ taglib uri="/com/cj/password" prefix="p" %>
<p:getPassword length="0"/>
