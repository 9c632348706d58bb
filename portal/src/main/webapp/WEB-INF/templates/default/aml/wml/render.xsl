<?xml version="1.0" encoding="UTF-8"?>
<!-- AML rendered as WML 1.1 (RenderingUtil): one card; a form's fields are sent by an anchor
     with the form's submit label, each field as a postfield of the device variable it sets. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="xml" indent="no" doctype-public="-//WAPFORUM//DTD WML 1.1//EN"
              doctype-system="http://www.wapforum.org/DTD/wml_1.1.xml"/>
  <xsl:strip-space elements="*"/>
  <xsl:template match="/AmlDocument">
    <wml><card id="main" title="{@title}"><p><xsl:apply-templates/></p></card></wml>
  </xsl:template>
  <xsl:template match="AmlText">
    <xsl:choose>
      <xsl:when test="@bold = 'true'"><b><xsl:value-of select="@text"/></b></xsl:when>
      <xsl:when test="@italic = 'true'"><i><xsl:value-of select="@text"/></i></xsl:when>
      <xsl:otherwise><xsl:value-of select="@text"/></xsl:otherwise>
    </xsl:choose>
    <xsl:text> </xsl:text>
  </xsl:template>
  <xsl:template match="AmlBreak"><br/></xsl:template>
  <xsl:template match="AmlLink"><a href="{@href}"><xsl:apply-templates/></a><xsl:text> </xsl:text></xsl:template>
  <xsl:template match="AmlImage"><img src="{@src}" alt="{@alt}"/></xsl:template>
  <xsl:template match="AmlTable|AmlTableRow|AmlTableCell"><xsl:apply-templates/><br/></xsl:template>
  <xsl:template match="AmlForm">
    <xsl:apply-templates/>
    <anchor><xsl:value-of select="@submit"/>
      <go href="{@action}" method="{@method}">
        <xsl:for-each select=".//AmlInput|.//AmlChoice|.//AmlCheckBox">
          <postfield name="{@name}" value="$({@name})"/>
        </xsl:for-each>
      </go>
    </anchor>
  </xsl:template>
  <xsl:template match="AmlInput[@type = 'hidden']"/>
  <xsl:template match="AmlInput"><input name="{@name}" type="{@type}" value="{@value}"/></xsl:template>
  <xsl:template match="AmlCheckBox">
    <select name="{@name}" multiple="true"><option value="{@value}"><xsl:value-of select="@name"/></option></select>
  </xsl:template>
  <xsl:template match="AmlChoice">
    <select name="{@name}" multiple="{@multiple}" value="{AmlOption[@selected = 'true']/@value}">
      <xsl:for-each select="AmlOption"><option value="{@value}"><xsl:value-of select="@text"/></option></xsl:for-each>
    </select>
  </xsl:template>
</xsl:stylesheet>
