<%@ taglib uri="/com/cj/password" prefix="p" %>
[<p:getPassword id="p" scope="session"/>][<%= p %>][${sessionScope.p}]
<p:getPassword id="r" scope="request"/>[${requestScope.r}]
<p:getPassword id="a" scope="application"/>[${applicationScope.a}]
<p:getPassword id="u" scope="other"/>[${pageScope.u}]
