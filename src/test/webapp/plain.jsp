<%@ taglib uri="/com/cj/password" prefix="p" %>
[<p:getPassword/>][<p:getPassword length="10"/>]
