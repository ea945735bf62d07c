<%@ taglib uri="/com/cj/password" prefix="p" %>
<html><body>
<p>A password with the defaults: <p:getPassword/></p>
<p>Ten characters: <p:getPassword length="10"/></p>
<p>Four digits: <p:getPassword digits="true" length="4"/></p>
<p:getPassword id="stored" scope="session"/>
<p>Stored in the session: <%= stored %>, read back: ${sessionScope.stored}</p>
</body></html>
