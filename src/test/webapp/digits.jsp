<%@ taglib uri="/com/cj/password" prefix="p" %>
[<p:getPassword digits="true" length="400"/>]
