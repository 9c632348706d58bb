<%@ page contentType="text/aml; charset=UTF-8" %><?xml version="1.0" encoding="UTF-8"?>
<AmlDocument title="Error"><AmlText text="The page can't be shown."/></AmlDocument>
